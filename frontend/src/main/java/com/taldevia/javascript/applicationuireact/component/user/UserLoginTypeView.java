/*
 * Builds a login panel for the user entity passed in the "user" prop. The constructor loads the
 * layout and runs init, and componentDidMount runs init again; each init run asks the stage's
 * component provider for a "Login" title and an email editor and adds both as children. The
 * editor's model converts between the user's Email login and a string through the shared
 * EmailConverter instance.
 */
package com.taldevia.javascript.applicationuireact.component.user;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.datatype.email.Email;
import com.taldevia.javascript.datatype.util.converter.EmailConverter;

/**
 * Panel with a login title and one email editor bound to the login of the "user" prop.
 */
public class UserLoginTypeView extends ReactPanel {

    /**
     * Cast from the "user" prop at construction, so a prop of another type throws
     * ClassCastException there; the editor model reads and writes this object's login.
     */
    private final FrontendUserEntity user;
    /**
     * Kept apart from the user's login: the editor model never touches this field, only getLogin
     * and setLogin do.
     */
    private Email login = null;

    public UserLoginTypeView(def.js.Object aProps) throws Exception {
        super(aProps, false);
        this.user = (FrontendUserEntity) props.$get("user");
        this.loadLayout();
        this.init();
    }

    @Override
    public void componentDidMount() throws Exception {
        super.componentDidMount();
        // Each mount runs init once more, adding another title and email editor.
        init();
    }

    @Override
    public void init() throws Exception {
        ReactStage.getStage().getComponentProvider().addChild(this,
                ReactStage.getStage().getComponentProvider().buildTitle("user-title", "Login"));
        ReactStage.getStage().getComponentProvider().addChild(this,
                ReactStage.getStage().getComponentProvider().buildEditEmail("username", new ReactModel<String>() {
            // Conversion errors are printed and swallowed. A login that fails to format shows as
            // null.
            @Override
            public String getObject() {
                try {
                    return EmailConverter.getInstance().formatAsString(user.getLogin());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void setObject(String aValue) {
                // If parsing throws, setLogin is never called, so the user's login keeps its
                // previous value.
                try {
                    user.setLogin(EmailConverter.getInstance().parseFromString(aValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, null));
    }

    public Email getLogin() {
        return login;
    }

    public void setLogin(Email login) {
        this.login = login;
    }

    /**
     * Returns the same user object, typed as the wider FrontendEntity.
     */
    public FrontendEntity getUser() {
        return user;
    }

}
