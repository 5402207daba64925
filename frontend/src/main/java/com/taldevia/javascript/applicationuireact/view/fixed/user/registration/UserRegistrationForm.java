/*
 * A user registration view. It builds on the generic entity-creation form for the "user" entity,
 * using the editable fields from UserRegistrationView and a UserRegistrationProcessor as its
 * editor. When the view parameters carry a non-empty "login" value, it is wrapped in an Email and
 * set on the entity before the base form initialises. As an ISuccessView it supplies a message key
 * derived from the view identifier.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.user.registration;

import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.fixed.user.registration.UserRegistrationProcessor;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationuireact.view.entity.action.create.CreateEntityForm;
import com.taldevia.javascript.applicationuireact.view.form.ISuccessView;
import com.taldevia.javascript.applicationworkflow.view.system.user.registration.UserRegistrationView;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.util.Util;

public class UserRegistrationForm extends CreateEntityForm implements ISuccessView {

    public UserRegistrationForm(ReactViewParameters aViewParameters) throws Exception {
        super("user", UserRegistrationView.EDITABLE_FIELD, aViewParameters);
    }

    @Override
    protected String getDefaultPageIdentifier() {
        return "view.user.registration";
    }

    @Override
    public UserRegistrationProcessor getEditor() {
        // Narrows the base editor to the type that createEditor below returns, so callers get the
        // registration-specific processor.
        return (UserRegistrationProcessor) super.getEditor();
    }

    @Override
    protected UserRegistrationProcessor createEditor(String anEntityName) throws Exception {
        // The entity name is ignored; every instance gets a new UserRegistrationProcessor.
        return new UserRegistrationProcessor();
    }

    @Override
    public void init() throws Exception {
        // Yields null when the view has no parameters object, so the lookup only runs when
        // parameters exist.
        final String aRequestLogin = getViewParameters() != null ? getViewParameters().getParameterValue("login") : null;
        if(!Util.isEmptyOrNull(aRequestLogin)) {
            getEditor().getEntity().setLogin(new Email(aRequestLogin));
        }

        // The base initialisation runs after the login has been set, so it starts from the
        // pre-filled entity.
        super.init();
    }

    @Override
    public void buildInteractionList() throws Exception {

    }

    @Override
    public String getSuccessMessage() throws Exception {
        // An identifier of view.a gives view.a.success-message.
        return getViewIdentifier() + ".success-message";
    }

    @Override
    public void buildSuccessButtonList(IReactView aForm) throws Exception {

    }
}
