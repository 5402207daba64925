/*
 * Displays the account of the user logged into the session. It uses the "user" entity, that user's
 * id and the visible fields from UserAccountDisplayView. The processor is a new
 * UserMyAccountDisplayProcessor whatever name and id are passed, and no interactions are added.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.user.account;

import com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.account.UserMyAccountDisplayProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.display.DisplayEntityForm;
import com.taldevia.javascript.applicationworkflow.view.system.user.account.UserAccountDisplayView;

public class UserAccountDisplayForm extends DisplayEntityForm
{
    public UserAccountDisplayForm() throws Exception 
    {
        // The id is read at construction, so a session user must exist before this form is
        // created.
        super("user", ReactSession.getSession().getUser().getEntityId(), UserAccountDisplayView.VISIBLE_FIELD);
    }

    @Override
    protected String getDefaultPageIdentifier() 
    {
        return "view.user.account.display";
    }
    
    @Override
    protected UserMyAccountDisplayProcessor createEditor(final String anEntityName, final Integer anEntityId) throws Exception 
    {
        return new UserMyAccountDisplayProcessor();
    }
    
    @Override
    public void buildInteractionList() throws Exception
    {
    }
}
