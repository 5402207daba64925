/*
 * A login screen that shares one user entity with a child component and submits its login and
 * password to the session. init attaches the child under key "type" and gives it that same user
 * object, so values entered there are what onSubmit reads back. If login fails, the error is
 * logged and a failure message view opens, built from this form. If it succeeds, the app returns
 * to the root view.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.user.login;

import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.user.UserLoginPasswordTypeView;
import com.taldevia.javascript.applicationuireact.interaction.ReactInteractionSubmitButton;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationuireact.view.ReactView;
import com.taldevia.javascript.applicationuireact.view.fixed.message.failure.FailureMessageForm;
import com.taldevia.javascript.applicationuireact.view.form.IFailureView;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.UIJSXComponent;
import com.taldevia.javascript.react.instance.ReactInstance;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import java.util.ArrayList;
import java.util.function.Consumer;

public class UserLoginForm extends ReactView implements IFailureView
{
    public static final Logger logger = Util.getLogger(UserLoginForm.class.getName()); 
    
    /**
     * The child component from init and onSubmit both use this one instance, so it must not be
     * replaced.
     */
    private final FrontendUserEntity user = new FrontendUserEntity();
    
    public UserLoginForm() throws Exception
    {
    }
    
    @Override
    protected String getDefaultPageIdentifier() throws Exception 
    {
        return "view.user.login";
    }
    
    @Override
    public void init() throws Exception 
    {
        // The anonymous def.js.Object with an instance initializer builds a JS object whose "user"
        // property holds the field above.
        ReactStage.getStage().getComponentProvider().addChild(this, new UIJSXComponent<UserLoginPasswordTypeView>("type", ReactInstance.<UserLoginPasswordTypeView>fromClass(UserLoginPasswordTypeView.class), new def.js.Object()
        {
            {
                $set("user", user);
            }
        }));
    }

    @Override
    public void onSubmit() throws Exception 
    {
        // The first callback handles failure, the second success.
        ReactSession.getSession().login(user.getLogin(), user.getPassword(), new Consumer<Object>() {

            @Override
            public void accept(Object error) 
            {
                // The error arrives as Object, so it is cast to Error when it is one and otherwise
                // treated as an Exception before its message is logged.
                if (error instanceof Error)
                {
                    logger.error(((Error) error).getMessage());
                }
                else
                {
                    logger.error(((Exception) error).getMessage());
                }
                try
                {
                    // Passing this form lets the failure view call getFailureMessage and
                    // buildFailureButtonList on it.
                    getViewNavigator().navigateTo(new FailureMessageForm(UserLoginForm.this));
                }
                catch (final Exception anException)
                {
                    logger.error(anException.getMessage());
                }
            }
            
        }, new Consumer<Void>() {

            @Override
            public void accept(Void any) 
            {
                try
                {
                    getViewNavigator().navigateToRoot();
                }
                catch (final Exception anException)
                {
                    logger.error(anException.getMessage());
                }
            }
            
        });
    }
    
    @Override
    public void buildInteractionList() throws Exception 
    {
        // The login button is a submit interaction at the bottom of the form; its click processor
        // does nothing itself.
        addInteraction(new ReactInteractionSubmitButton(this, ButtonKey.LOGIN, InteractionPosition.FORM_BOTTOM, new ReactClickProcessor() {
            @Override
            public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception 
            {
            }
        }));
    }
    
    @Override
    public boolean handle(final Exception anException)
    {
        // Returning false declines to handle any exception here.
        return false;
    }
    
    @Override
    public String getFailureMessage() throws Exception
    {
        // If getViewIdentifier returns "view.user.login", the key is
        // "view.user.login.failure-message".
        return getViewIdentifier() + ".failure-message";
    }
    
    /**
     * No extra buttons are added to the failure view.
     */
    @Override
    public void buildFailureButtonList(final IReactView aForm) throws Exception
    {
    }
}
