/*
 * A password change form with three masked inputs (old, new and confirmation), each bound to its
 * own Password field through a ReactModel. init puts a localized title ending in "*:" before each
 * input. Typing updates the matching field through setObject, and rendering reads it through
 * getObject. onSubmit checks three things in turn: the old password must equal the session user's
 * stored "password" value, the new one must be non-null and differ from the old, and the
 * confirmation must match the new one. If all three hold, it writes the new password into the user
 * data, passes the user to the data manager and goes back. Otherwise it throws an Exception whose
 * message is an error key.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.user.password.modify;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationuireact.component.react.PasswordTextField;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.ReactView;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.datatype.password.Password;

public class UserPasswordModifyForm extends ReactView
{
    private static final String PAGE_IDENTIFIER_OLD_PASSWORD = "view.user.password.modify.old-password";
    private static final String PAGE_IDENTIFIER_NEW_PASSWORD = "view.user.password.modify.new-password";
    private static final String PAGE_IDENTIFIER_CONFIRM_PASSWORD = "view.user.password.modify.confirm-password";

    /**
     * Each field is null until its input sets a value, and a null from the input resets it to
     * null.
     */
    private Password oldPassword = null;
    private Password newPassword = null;
    private Password confirmPassword = null;
    
    public UserPasswordModifyForm() throws Exception 
    {
    }
    
    @Override
    protected String getDefaultPageIdentifier() 
    {
        return "view.user.password.modify";
    }
    
    @Override
    public final void init() throws Exception 
    {
        // Each title is followed by its input, so the order of these six calls sets the on-screen
        // order: old, then new, then confirmation.
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTitle("old-password", ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "view.user.password.modify.old-password") + "*:"));
        ReactStage.getStage().getComponentProvider().addChild(this, buildOldPasswordField());
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTitle("new-password", ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "view.user.password.modify.new-password") + "*:"));
        ReactStage.getStage().getComponentProvider().addChild(this, buildNewPasswordField());
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTitle("confirm-password", ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "view.user.password.modify.confirm-password") + "*:"));
        ReactStage.getStage().getComponentProvider().addChild(this, buildConfirmPasswordField());
    }
    
    private PasswordTextField buildOldPasswordField()
    {
        // The model converts between the input's string and a Password object; a null string
        // clears the field instead of wrapping null.
        final PasswordTextField anInput = new PasswordTextField("old-password-input", new ReactModel<String>() {

            @Override
            public String getObject() 
            {
                // Returns null when nothing has been entered, so the input never reads through a
                // null Password.
                if (oldPassword != null)
                {
                    return oldPassword.getValue();
                }
                else
                {
                    return null;
                }
            }

            @Override
            public void setObject(final String aValue) 
            {
                if (aValue != null)
                {
                    oldPassword = new Password(aValue);
                }
                else
                {
                    oldPassword = null;
                }
            }
            
        });
        return anInput;
    }
    
    private PasswordTextField buildNewPasswordField()
    {
        // Same conversion as the old-password input, writing to newPassword.
        final PasswordTextField anInput = new PasswordTextField("new-password-input", new ReactModel<String>() {

            @Override
            public String getObject() 
            {
                if (newPassword != null)
                {
                    return newPassword.getValue();
                }
                else
                {
                    return null;
                }
            }

            @Override
            public void setObject(final String aValue) 
            {
                if (aValue != null)
                {
                    newPassword = new Password(aValue);
                }
                else
                {
                    newPassword = null;
                }
            }
            
        });
        return anInput;
    }
    
    private PasswordTextField buildConfirmPasswordField()
    {
        // Same conversion again, writing to confirmPassword.
        final PasswordTextField anInput = new PasswordTextField("confirm-password-input", new ReactModel<String>() {

            @Override
            public String getObject() 
            {
                if (confirmPassword != null)
                {
                    return confirmPassword.getValue();
                }
                else
                {
                    return null;
                }
            }

            @Override
            public void setObject(final String aValue) 
            {
                if (aValue != null)
                {
                    confirmPassword = new Password(aValue);
                }
                else
                {
                    confirmPassword = null;
                }
            }
            
        });
        return anInput;
    }
    
    @Override
    public void onSubmit() throws Exception 
    {        
        final FrontendEntity aUser = ReactSession.getSession().getUser();
        // equals is called on the stored value, so a null oldPassword fails this check and leads
        // to error.user.incorrect-password.
        if (aUser.getData().getPassword("password").equals(oldPassword))
        {
            // If old and new are both "abc", this check fails with error.newpassword.invalid; a
            // null new password fails the same way.
            if (newPassword != null && oldPassword.equals(newPassword) == false)
            {
                // A null confirmation does not equal a set new password, so it leads to
                // error.confirmpassword.invalid.
                if (newPassword.equals(confirmPassword))
                {
                    // confirmPassword equals newPassword at this point, so storing either gives
                    // the same result.
                    aUser.getData().setPassword("password", confirmPassword);
                    // The session user object, already changed in place, is handed to the data
                    // manager only after all three checks pass.
                    ReactSession.getSession().getDataManager().add(aUser);
                    back(null);
                }
                else
                {
                    // Exception messages here are keys such as error.confirmpassword.invalid, not
                    // display text.
                    throw new Exception("error.confirmpassword.invalid");
                }
            }
            else
            {
                throw new Exception("error.newpassword.invalid");
            }
        }
        else
        {
            throw new Exception("error.user.incorrect-password");     
        }
    }
    
    @Override
    public void buildInteractionList() throws Exception
    {        
    }
}
