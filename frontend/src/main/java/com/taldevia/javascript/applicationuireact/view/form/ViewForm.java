/*
 * Wraps a scene's view in an HTML form. The constructor takes the ReactScene from the "scene"
 * prop, registers itself as that view's application form and lays out a form holding a slot for
 * the view's component and a feedback panel. After mounting, the view is loaded and both children
 * are attached. Submitting the form calls the view's onSubmit. A failure goes either to a failure
 * page or to the scene's error report.
 */
package com.taldevia.javascript.applicationuireact.view.form;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.react.FeedbackPanel;
import com.taldevia.javascript.applicationuireact.scene.ReactScene;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.fixed.message.failure.FailureMessageForm;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.error.ErrorUtil;

import def.dom.Event;

import java.util.function.Consumer;

public class ViewForm extends ReactUIComponent {

    private final ReactScene scene;

    private FeedbackPanel feedbackPanel;

    public ViewForm(def.js.Object aProps) throws Exception {
        super(aProps, false);

        feedbackPanel = new FeedbackPanel("feedback");

        // The props must carry the scene under "scene"; every later step reaches the view through
        // it.
        scene = (ReactScene) props.$get("scene");

        // The view gets this form during construction, before it is loaded, so its components can
        // reach the form early; FileSelector, for example, reads it when it is built.
        scene.getView().setApplicationForm(this);
        loadLayout();
    }

    /**
     * The view and the feedback panel take their places inside the HTML form, whose submit event
     * runs onSubmit.
     */
    @Override
    protected void loadLayout() {
        JSXElement aForm = new JSXElement("form").addAttribute("id", "view-form").addAttribute("onSubmit", (Consumer<Event>) this::onSubmit);
        // An Empty stands in under the view component's id until init registers the real component
        // under that id.
        aForm.addChildIdentifiedUIComponent(scene.getView().getComponent().getComponentId(), new Empty(scene.getView().getComponent().getComponentId()));
        aForm.addChildIdentifiedUIComponent(feedbackPanel.getComponentId(), feedbackPanel);
        getMarkup().addChildJSXElement(aForm);
    }

    @Override
    public void componentDidMount() throws Exception {
        super.componentDidMount();
        // The view is loaded with the scene's afterProcessorLoad result first, and only then does
        // init attach its component and the feedback panel.
        scene.getView().load(scene.afterProcessorLoad());
        init();
    }

    @Override
    public final void init() throws Exception {

        ReactStage.getStage().getComponentProvider().addChild(this, scene.getView().getComponent());

        ReactStage.getStage().getComponentProvider().addChild(this, feedbackPanel);
    }

    public FeedbackPanel getFeedbackPanel() {
        return this.feedbackPanel;
    }

    protected void onSubmit(Event event) {
        submit();

        // submit catches every Exception, so this line is reached after an ordinary failure too,
        // and the browser's own form submission is stopped.
        event.preventDefault();
    }

    /**
     * False when the view's submit failed; the failure has then been shown.
     */
    public boolean submit() {
        try {
            scene.getView().onSubmit();
            return true;
        } catch (Exception e) {
            // Only a view that is an IFailureView and whose handle returns true for this exception
            // is sent to a failure page.
            if (scene.getView() instanceof IFailureView && ((IFailureView) scene.getView()).handle(e)) {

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
        // Reached only through the catch block.
        return false;
    }

}
