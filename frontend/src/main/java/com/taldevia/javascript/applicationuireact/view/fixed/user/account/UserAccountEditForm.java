/*
 * Edits the session user's account through the "user" entity, limited to the editable fields from
 * UserAccountEditView. After the editor reports success, validation reloads the session user
 * before going back, so the session copy matches the saved record.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.user.account;

import com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.account.UserMyAccountEditProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.edit.EditEntityForm;
import com.taldevia.javascript.applicationworkflow.view.system.user.account.UserAccountEditView;

import java.util.function.Consumer;

public class UserAccountEditForm extends EditEntityForm
{
    public UserAccountEditForm() throws Exception 
    {
        // The entity id comes from the current session user at construction time.
        super("user", ReactSession.getSession().getUser().getEntityId(), UserAccountEditView.EDITABLE_FIELD);
    }
    
    @Override
    protected String getDefaultPageIdentifier() 
    {
        return "view.user.account.edit";
    }
    
    @Override
    protected UserMyAccountEditProcessor createEditor(final String anEntityName, final Integer anEntityId) throws Exception 
    {
        // The name and id arguments are not passed to the processor.
        return new UserMyAccountEditProcessor();
    }
    
    /**
     * The session user is refreshed once the update is saved, then the form goes back.
     */
    @Override
    protected void submitForValidate() throws Exception 
    {
        this.getEditor().validate(new Consumer<Void>() 
        {
            @Override
            public void accept(Void data) 
            {
                try 
                {
                    // The refresh runs first, so the session user already reflects the save when
                    // back is called.
                    ReactSession.getSession().refreshUser();
                    back(null);
                } 
                catch (Exception e) 
                {
                    // accept cannot throw checked exceptions, so failures here are only printed
                    // and never reach the caller.
                    e.printStackTrace();
                }
            }
        });
    }
}
