/*
 * Shows one localized text for a failed action and hands navigation and buttons back to the view
 * that failed. The message key comes from that view and is looked up for the session language. The
 * result is shown as a text component under key "message". Both back and the button list are
 * forwarded to the failing view.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.message.failure;

import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.ReactView;
import com.taldevia.javascript.applicationuireact.view.form.IFailureView;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class FailureMessageForm extends ReactView
{
    private final IFailureView failureForm;
    
    public FailureMessageForm(final IFailureView aFailureForm) throws Exception
    {
        failureForm = aFailureForm;
    }
    
    @Override
    public void back(final ArrayList<ReactUIComponent> aRefresh) throws Exception 
    {
        // Going back is left to the view that failed, not to this message view.
        failureForm.back(aRefresh);
    }
    
    @Override
    public void init() throws Exception 
    {
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("message", ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), failureForm.getFailureMessage())));
    }

    @Override
    public void onSubmit() throws Exception 
    {
    }

    @Override
    public void buildInteractionList() throws Exception 
    {
        failureForm.buildFailureButtonList(this);
    }
}
