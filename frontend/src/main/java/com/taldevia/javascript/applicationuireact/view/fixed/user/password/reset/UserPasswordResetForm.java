/*
 * A password reset view. It collects a login through an embedded UserLoginTypeView that shares
 * this form's user entity. On submit it asks the session's user manager to reset the password for
 * that login and then returns to the root view. As an ISuccessView it provides a message key but
 * adds no extra buttons.
 */
package com.taldevia.javascript.applicationuireact.view.fixed.user.password.reset;

import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationuireact.component.user.UserLoginTypeView;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationuireact.view.ReactView;
import com.taldevia.javascript.applicationuireact.view.form.ISuccessView;
import com.taldevia.javascript.jsx.UIJSXComponent;
import com.taldevia.javascript.react.instance.ReactInstance;

public class UserPasswordResetForm extends ReactView implements ISuccessView {

    /**
     * This entity is given to the login child view, and onSubmit reads its login.
     */
    private final FrontendUserEntity user = new FrontendUserEntity();

    public UserPasswordResetForm() throws Exception {
    }

    @Override
    protected String getDefaultPageIdentifier() {

        return "view.user.password.reset";
    }

    @Override
    public void init() throws Exception {

        ReactStage.getStage().getComponentProvider().addChild(this, new UIJSXComponent("type", ReactInstance.fromClass(UserLoginTypeView.class), new def.js.Object() {{
            // The qualified this is needed because a plain this here would refer to the anonymous
            // def.js.Object.
            $set("user", UserPasswordResetForm.this.user);
        }}));
    }

    @Override
    public void onSubmit() throws Exception {
        // The reset request comes before navigation, so an exception thrown here leaves the user
        // on this view.
        ReactSession.getSession().getUserManager().resetPassword(user.getLogin());
        getViewNavigator().navigateToRoot();
    }

    @Override
    public void buildInteractionList() throws Exception {

    }

    @Override
    public String getSuccessMessage() throws Exception {
        // An identifier of view.a gives the key view.a.success-message.
        return getViewIdentifier() + ".success-message";
    }

    @Override
    public void buildSuccessButtonList(IReactView aForm) throws Exception {

    }
}
