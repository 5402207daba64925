/*
 * Hosts a scene's view as a React form. It registers itself with the view when created, and on
 * mount it loads the view and attaches the view's component and a feedback panel. It sends each
 * submit to the view. A submit failure opens a failure screen when the view implements
 * IFailureView and accepts the exception; otherwise it is printed and passed to scene.error.
 */
package com.taldevia.javascript.applicationuireact.view.form;

import com.taldevia.javascript.applicationuireact.component.react.FeedbackPanel;
import com.taldevia.javascript.applicationuireact.scene.ReactScene;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.fixed.message.failure.FailureMessageForm;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.error.ErrorUtil;

import def.dom.Event;

public class ViewForm extends ReactUIComponent {

    private final ReactScene scene;
    private FeedbackPanel feedbackPanel = new FeedbackPanel("feedback");

    public ViewForm(def.js.Object aProps) throws Exception {
        super(aProps, false);
        // The scene comes from the "scene" prop and must be set first, because the later steps
        // reach the view through it.
        this.scene = (ReactScene) props.$get("scene");
        scene.getView().setApplicationForm(this);
        loadLayout();
    }

    @Override
    public void componentDidMount() throws Exception {
        super.componentDidMount();
        // The view is loaded before init runs, so init attaches the component of the loaded view.
        scene.getView().load(scene.afterProcessorLoad());
        init();
    }

    public final void init() throws Exception {
        ReactStage.getStage().getComponentProvider().addChild(this, scene.getView().getComponent());
        ReactStage.getStage().getComponentProvider().addChild(this, feedbackPanel);
    }

    public FeedbackPanel getFeedbackPanel() {
        return feedbackPanel;
    }

    protected void onSubmit(Event event) {

        try {
            scene.getView().onSubmit();
        } catch (Exception e) {

            // A false result from handle falls through to the same plain error reporting that
            // views without IFailureView get.
            if(scene.getView() instanceof IFailureView && ((IFailureView) scene.getView()).handle(e)) {
                try {
                    final FailureMessageForm aFailureForm = new FailureMessageForm((IFailureView) scene.getView());
                    scene.getView().getViewNavigator().navigateTo(aFailureForm);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    scene.error(ErrorUtil.getErrorMessage(e2));
                }
            } else {
                e.printStackTrace();
                scene.error(ErrorUtil.getErrorMessage(e));
            }
        }
        // Stops the browser's default form submission after the view has run or its error has been
        // handled.
        event.preventDefault();
    }
}
