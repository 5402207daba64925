/*
 * Lets a view decide through handle whether a submit exception gets a failure screen, and supplies
 * that screen's message and buttons.
 */
package com.taldevia.javascript.applicationuireact.view.form;

import com.taldevia.javascript.applicationuireact.view.IReactView;

public interface IFailureView extends IReactView {

    boolean handle(Exception aException);

    public String getFailureMessage() throws Exception;

    public void buildFailureButtonList(IReactView aForm) throws Exception;

}
