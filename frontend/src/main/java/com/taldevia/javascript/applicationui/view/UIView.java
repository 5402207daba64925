/*
 * Describes a screen-level view: its title, identifier and the processor that links it to a scene,
 * its navigator and parameters, and a back target given as a view or as parameters. It also holds
 * the interactions built from workflow actions, using its action and transition filters and its
 * transition entity provider, plus hooks for entering and leaving a scene and for refreshing or
 * reloading data.
 */
package com.taldevia.javascript.applicationui.view;

import com.taldevia.javascript.applicationui.component.event.click.ClickProcessor;
import com.taldevia.javascript.applicationui.interaction.IInteraction;
import com.taldevia.javascript.applicationui.navigation.ViewNavigator;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.action.ActionFilter;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionFilter;

import java.util.ArrayList;

public interface UIView {
	public String getViewTitle() throws Exception;

	public String getViewIdentifier() throws Exception;

	public ViewProcessor<? extends UIView, ?> getProcessor();

	public void setProcessor(ViewProcessor<? extends UIView, ?> aProcessor);

	public ViewNavigator<? extends UIView> getViewNavigator();

	public IViewParameters<?> getViewParameters();

	public void setBackForm(UIView aBackForm);

	public UIView getBackForm();

	public void setBackUrl(IViewParameters<?> aBackUrl);

	public IViewParameters<?> getBackUrl();

	public ClickProcessor<?> buildProcessor(Action aAction);

	/**
	 * Receives a ClickProcessor, such as one built by buildProcessor for the same Action, and
	 * returns the interaction that wraps it.
	 */
	public IInteraction<?> buildInteraction(Action aAction, ClickProcessor<?> aClickProcessor);

	public ActionFilter getActionFilter();

	public TransitionFilter getTransitionFilter();

	public TransitionEntityProvider<?> getTransitionEntityProvider();

	public void buildInteractionList() throws Exception;

	public void clearInteraction();

	public ArrayList<? extends IInteraction<?>> getInteractionList();

	public void addInteraction(IInteraction<?> link);

	/**
	 * Returns the interactions for one entity and id, apart from the view-wide list managed by
	 * addInteraction and clearInteraction.
	 */
	public ArrayList<? extends IInteraction<?>> getDataInteractionList(String aEntityName, Integer aEntityId) throws Exception;

	public void onEnterScene() throws Exception;

	public void onLeaveScene() throws Exception;

	public void refreshData() throws Exception;

	public void reloadData() throws Exception;
}
