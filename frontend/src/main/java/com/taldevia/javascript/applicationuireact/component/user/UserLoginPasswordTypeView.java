/*
 * Builds a login form for a frontend user entity taken from props. init adds a title and an input
 * for the login and for the password. Each input is bound through a ReactModel adapter that
 * converts between the displayed string and the user's value. The login goes through
 * EmailConverter and the password through StringConverter, so edits are written straight into the
 * user object. The constructor presets the user's credentials before building the layout, and init
 * runs again on mount.
 */
package com.taldevia.javascript.applicationuireact.component.user;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.password.Password;
import com.taldevia.javascript.datatype.util.converter.EmailConverter;
import com.taldevia.javascript.datatype.util.converter.StringConverter;

public class UserLoginPasswordTypeView extends ReactPanel {

    private final FrontendUserEntity user;
    /**
     * Held apart from the user entity: the inputs bound in init read and write the user, and these
     * fields are reached only through their own accessors.
     */
    private Email login = null;
    private Password password = null;

    public UserLoginPasswordTypeView(def.js.Object aProps) throws Exception {
        super(aProps, false);
        this.user = (FrontendUserEntity) props.$get("user");
        // Presets the user's login and password before init, so the inputs start with these values
        // when their models are first read.
        this.user.setLogin(new Email("demo@mail.example"));
        this.user.setPassword("demo@mail.example");
        this.loadLayout();
        this.init();
    }

    @Override
    public void componentDidMount() throws Exception {
        super.componentDidMount();
        // Each mount repeats init, which hands new title and input components to addChild.
        init();
    }

    @Override
    public void init() throws Exception {
        ReactStage.getStage().getComponentProvider().addChild(this,
                ReactStage.getStage().getComponentProvider().buildTitle("user-title", "Login"));
        ReactStage.getStage().getComponentProvider().addChild(this,
                ReactStage.getStage().getComponentProvider().buildEditEmail("username", new ReactModel<String>() {
            @Override
            public String getObject() throws Exception {
                // The Email value is shown as its string form through the shared converter
                // instance.
                return EmailConverter.getInstance().formatAsString(user.getLogin());
            }

            @Override
            public void setObject(String aValue) throws Exception {
                // Typed text is parsed back into an Email before being stored on the user, so
                // parsing decides what is accepted as a login.
                user.setLogin(EmailConverter.getInstance().parseFromString(aValue));
            }
        }, null));
        ReactStage.getStage().getComponentProvider().addChild(this,
                ReactStage.getStage().getComponentProvider().buildTitle("password-title", "Password"));
        ReactStage.getStage().getComponentProvider().addChild(this,
                ReactStage.getStage().getComponentProvider().buildEditPassword("password", new ReactModel<String>() {
            @Override
            public String getObject() throws Exception {
                return StringConverter.getInstance().formatAsString(user.getPassword());
            }

            @Override
            public void setObject(String aValue) throws Exception {
                // The typed string is passed through StringConverter and stored as the user's
                // password.
                user.setPassword(StringConverter.getInstance().parseFromString(aValue));
            }
        }, 30));
    }

    public Email getLogin() {
        return login;
    }

    public void setLogin(Email login) {
        this.login = login;
    }

    public Password getPassword() {
        return password;
    }

    public void setPassword(Password password) {
        this.password = password;
    }

    /**
     * Exposes the user held by this panel, typed as a general FrontendEntity.
     */
    public FrontendEntity getUser() {
        return user;
    }

}
