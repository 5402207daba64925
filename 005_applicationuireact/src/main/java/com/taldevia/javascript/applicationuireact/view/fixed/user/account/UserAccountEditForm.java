package com.taldevia.javascript.applicationuireact.view.fixed.user.account;

import com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.account.UserMyAccountEditProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.edit.EditEntityForm;
import com.taldevia.javascript.applicationworkflow.view.system.user.account.UserAccountEditView;

public class UserAccountEditForm extends EditEntityForm
{
    public UserAccountEditForm() throws Exception 
    {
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
        return new UserMyAccountEditProcessor();
    }
    
    @Override
    protected void submitForValidate() throws Exception 
    {
        super.submitForValidate();
        ReactSession.getSession().refreshUser();
    }
}
