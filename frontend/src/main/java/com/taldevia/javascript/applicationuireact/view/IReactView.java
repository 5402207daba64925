/*
 * Declares what a React-rendered view must offer on top of UIView: an identifier, a load that
 * finishes through a callback and then initialises, backward navigation, click processors and
 * interactions built per action, and access to its bound form and its own component. Navigation
 * methods receive the list of components to refresh.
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

	public String getFullIdentifier();
	
	public  void init() throws Exception;
	
	/**
	 * Completion is reported through the callback, which is invoked with null, rather than through
	 * the return. Work that needs the loaded data belongs in that callback.
	 */
	public void load(final Consumer<Void> after)  throws Exception;
	
	public ReactViewProcessor getProcessor();
	
	public void back(ArrayList<ReactUIComponent> aRefresh) throws Exception;
	
	public boolean isModal();
	
	public boolean isPrintable();
	
	/**
	 * Returns null for actions the view does not handle, as ReactView does for every method name
	 * other than submit.
	 */
	public ReactClickProcessor buildProcessor(Action anAction);
	
	public IReactInteraction buildInteraction(Action anAction, final ClickProcessor<?> aClickProcessor);
	
	public TransitionEntityProvider<FrontendEntity> getTransitionEntityProvider();
	
	public ViewForm getApplicationForm();
	
	public void setApplicationForm(ViewForm anApplicationForm);
	
	public void onSubmit() throws Exception;

	public ReactView getComponent();
	
}
