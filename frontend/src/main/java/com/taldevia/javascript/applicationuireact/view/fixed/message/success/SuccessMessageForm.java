/*
 * Shows a localized success message as a vertical stack of text lines and hands back navigation
 * and button building to the view that succeeded. The label for that view's message key is split
 * on newlines. Each piece becomes a text component, and all of them sit in one container added to
 * this view.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.message.success;

import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.ReactView;
import com.taldevia.javascript.applicationuireact.view.form.ISuccessView;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;

public class SuccessMessageForm extends ReactView
{
    private final ISuccessView successForm;
    
    public SuccessMessageForm(final ISuccessView aSuccessForm) throws Exception
    {
        successForm = aSuccessForm;
    }
    
    @Override
    public void back(final ArrayList<ReactUIComponent> aRefresh) throws Exception 
    {
        successForm.back(aRefresh);
    }
    
    @Override
    public void init() throws Exception 
    {
        // The label is split on '\n', so a label with two lines gives two entries and two stacked
        // text components.
        final ArrayList<String> aStringList = Util.parseAsStringList(ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), successForm.getSuccessMessage()), '\n');
        final ComponentList aComponentList = ReactStage.getStage().getComponentProvider().buildContainer("message", Orientation.VERTICAL);
        for (final String aMessage : aStringList)
        {
            // Each component is added without an update; the whole container is attached once,
            // after the loop.
            aComponentList.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildText("message", aMessage));
        }
        ReactStage.getStage().getComponentProvider().addChild(this, aComponentList);
    }

    @Override
    public void onSubmit() throws Exception 
    {
    }

    @Override
    public void buildInteractionList() throws Exception 
    {
        // The success view decides which buttons appear here.
        successForm.buildSuccessButtonList(this);
    }
}
