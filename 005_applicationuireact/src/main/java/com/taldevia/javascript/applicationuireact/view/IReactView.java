/*
 * Contract for a React view: a UIView that also loads its data asynchronously, navigates back,
 * builds React click processors and interactions for workflow actions, and holds its ViewForm.
 * getComponent gives callers the concrete ReactView behind the interface.
 */
package com.taldevia.javascript.applicationuireact.view;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.event.click.ClickProcessor;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.interaction.IReactInteraction;
import com.taldevia.javascript.applicationuireact.processor.ReactViewProcessor;
import com.taldevia.javascript.applicationuireact.view.form.ViewForm;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;
import java.util.function.Consumer;

public interface IReactView extends UIView {

    /**
     * Expected to tell apart two views of the same class that were opened with different
     * parameters.
     */
    String getFullIdentifier();
    
    void init() throws Exception;

    /**
     * after is the continuation that runs once the view's data is loaded and the view is
     * initialised.
     */
    void load(Consumer<Void> after) throws Exception;
    
    @Override
    ReactViewProcessor getProcessor();
    
    /**
     * aRefresh lists components to re-render after navigation.
     */
    void back(ArrayList<ReactUIComponent> aRefresh) throws Exception;

    boolean isModal();
    boolean isPrintable();

    @Override
    ReactClickProcessor buildProcessor(Action anAction);
    @Override
    IReactInteraction buildInteraction(Action anAction, ClickProcessor<?> aClickProcessor);
    TransitionEntityProvider<FrontendEntity> getTransitionEntityProvider();
    ViewForm getApplicationForm();

    void setApplicationForm(ViewForm anApplicationForm);

	void onSubmit() throws Exception;

	/**
	 * Lets code that holds only the interface reach the rendered panel.
	 */
	ReactView getComponent();
 
}
