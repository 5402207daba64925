/*
 * Lets a view supply the message and the buttons that are shown after a successful action.
 */
package com.taldevia.javascript.applicationuireact.view.form;

import com.taldevia.javascript.applicationuireact.view.IReactView;

public interface ISuccessView extends IReactView {

    public String getSuccessMessage() throws Exception;

    public void buildSuccessButtonList(IReactView aForm) throws Exception;

}
