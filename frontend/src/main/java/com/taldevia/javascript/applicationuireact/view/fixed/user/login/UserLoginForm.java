/*
 * A login view that keeps one FrontendUserEntity for its whole life. It passes that entity to a
 * UserLoginPasswordTypeView child as the prop "user". On submit it sends the entity's login and
 * password to the session's login call. The outcome picks the next view: on failure the error is
 * logged and a FailureMessageForm built from this view is shown, and on success the view navigator
 * goes to the root. As an IFailureView it gives a failure message key derived from its view
 * identifier and adds no failure buttons.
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
import com.taldevia.javascript.util.logger.Logger;

import java.util.ArrayList;
import java.util.function.Consumer;

public class UserLoginForm extends ReactView implements IFailureView {

    public final static Logger logger = Logger.getLogger(UserLoginForm.class.getName());

    /**
     * The child component receives this same reference through its props, so onSubmit reads
     * whatever login and password have been set on it by then.
     */
    private final FrontendUserEntity user;

    public UserLoginForm() throws Exception {
        super();

        user = new FrontendUserEntity();
    }

    @Override
    protected String getDefaultPageIdentifier() throws Exception {
        return "view.user.login";
    }

    @Override
    public void init() throws Exception {
        // The anonymous def.js.Object, filled in an instance initializer, is the props object for
        // the new child; its only entry is "user", which holds the field above.
        ReactStage.getStage().getComponentProvider().addChild(this, new UIJSXComponent("type", ReactInstance.fromClass(UserLoginPasswordTypeView.class), new def.js.Object() {
            {
                this.$set("user", user);
            }
        }));
    }

    @Override
    public void onSubmit() throws Exception {
        // The first callback receives the failure, logs it and shows the failure message page; the
        // second runs on success and navigates to the root view.
        ReactSession.getSession().login(user.getLogin(), user.getPassword(), new Consumer<Object>() {

            @Override
            public void accept(Object error) {
                // The failure value is typed only as Object, so it is cast to Error or to
                // Exception to read a message to log.
                if (error instanceof Error) {
                    logger.error(((Error) error).getMessage());
                } else {
                    logger.error(((Exception) error).getMessage());
                }
                // A failure to navigate is only logged, so the user stays on this view.
                try {
                    // The failure form receives this view as its IFailureView.
                    getViewNavigator().navigateTo(new FailureMessageForm(UserLoginForm.this));
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
            }
        }, new Consumer<Void>() {

            @Override
            public void accept(Void any) {
                try {
                    getViewNavigator().navigateToRoot();
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
            }
        });
    }

    @Override
    public void buildInteractionList() throws Exception {
        // One submit button keyed ButtonKey.LOGIN at the bottom of the form; its click processor
        // does no work of its own.
        addInteraction(new ReactInteractionSubmitButton(this, ButtonKey.LOGIN, InteractionPosition.FORM_BOTTOM, new ReactClickProcessor() {

            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {

            }
        }));
    }

    @Override
    public boolean handle(Exception anException) {
        // Returning false sends any exception from onSubmit down ViewForm.submit's other branch:
        // the stack trace is printed and the message goes to scene.error instead of to a failure
        // page.
        return false;
    }

    @Override
    public String getFailureMessage() throws Exception {
        // For a view identifier X the key is "X.failure-message".
        return getViewIdentifier() + ".failure-message";
    }

    @Override
    public void buildFailureButtonList(IReactView aForm) throws Exception {

    }

}
