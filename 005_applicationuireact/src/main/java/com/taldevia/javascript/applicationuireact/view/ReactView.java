/*
 * Base class for React views rendered as a panel with the fixed id "form-content". Each view owns
 * a ViewNavigator, its interaction list, optional navigation parameters and a back target. Loading
 * runs loadData, then init, then the caller's continuation. Leaving a view goes to the back URL
 * first, then the back form, and otherwise to the root. The only built-in action handling is
 * "submit", which shows a success message for ISuccessView views and goes back otherwise.
 */
package com.taldevia.javascript.applicationuireact.view;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.event.click.ClickProcessor;
import com.taldevia.javascript.applicationui.interaction.IInteraction;
import com.taldevia.javascript.applicationui.navigation.ViewNavigator;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationui.view.ViewProcessor;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.interaction.IReactInteraction;
import com.taldevia.javascript.applicationuireact.interaction.ReactInteraction;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.ReactViewProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.fixed.message.success.SuccessMessageForm;
import com.taldevia.javascript.applicationuireact.view.form.ISuccessView;
import com.taldevia.javascript.applicationuireact.view.form.ViewForm;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.action.ActionFilter;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionFilter;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import java.util.ArrayList;
import java.util.function.Consumer;

public abstract class ReactView extends ReactPanel implements IReactView {

	private static final Logger logger = Util.getLogger(ReactView.class.getName());
	
	/**
	 * Every view mounts into the same component id.
	 */
	private static final String COMPONENT_ID = "form-content";
	private final ViewNavigator<IReactView> viewNavigator;
	private final ArrayList<IReactInteraction> interactionList = new ArrayList<>();
	private final ReactViewParameters viewParameters;
	/**
	 * backUrl is checked before backForm when going back.
	 */
	private IReactView backForm = null;
	private ReactViewParameters backUrl = null;
	private ViewForm applicationForm = null;
	private ReactViewProcessor viewProcessor = null;

	protected ReactView() throws Exception {
		super(COMPONENT_ID);
		this.viewNavigator = new ViewNavigator<IReactView>(this);
		// With no parameters there is no back URL, so back falls through to backForm or the root.
		this.viewParameters = null;
	}
	
	protected ReactView(ReactViewParameters aViewParameters) throws Exception {
		super(COMPONENT_ID);
		this.viewNavigator = new ViewNavigator<IReactView>(this);
		this.viewParameters = aViewParameters;
		// The back URL is copied from the parameters when the view is built, so later changes to
		// the parameters' back URL are not seen.
		if (viewParameters != null) {
			setBackUrl(viewParameters.getBackUrl());
		}
	}
	
	@Override
	public String getFullIdentifier() {
		// Example: a class com.x.EditForm with null parameters gives "com.x.EditForm[]"; otherwise
		// the parameters' toString is placed inside the brackets.
		return this.getClass().getName() + "[" + (getViewParameters() != null ? getViewParameters().toString() : "") + "]";
	}

	@Override
	public void componentDidMount() throws Exception {
		super.componentDidMount();
		// init runs on mount and again at the end of load, so subclasses should allow it to run
		// more than once.
		init();
	}
	
	@Override
	public abstract void init() throws Exception;

	@Override
	public final void load(Consumer<Void> after) throws Exception {
		logger.info(getViewIdentifier() + " Load");
		// Order is loadData, then init, then after.
		this.loadData(new Consumer<Void>() {

			@Override
			public void accept(Void aVoid) {
				try {
					logger.info(getViewIdentifier() + " Init");
					init();
					after.accept(null);
				} catch (Exception e) {
					// On failure the error is sent to the stage and after is never called.
					ReactStage.getStage().error(e);
				}
			}
			
		});
	}

	/**
	 * Default has no data to fetch and continues straight away; subclasses that override it must
	 * call after when they are done.
	 */
	public void loadData(Consumer<Void> after) throws Exception {
		after.accept(null);
	}

	@Override
	public final String getViewTitle() throws Exception {
		// The label lookup key is the lowercased view identifier in the session language.
		return ReactStage.getStage().getLabelProvider().getViewName(ReactSession.getSession().getLanguage(), getViewIdentifier().toLowerCase());
	}

	@Override
	public final String getViewIdentifier() throws Exception {
		return getDefaultPageIdentifier();
	}

	/**
	 * Example: a class named CustomerEditForm gives "customereditform".
	 */
	protected String getDefaultPageIdentifier() throws Exception {
		return this.getClass().getSimpleName().toLowerCase();
	}

	@Override
	public final ReactViewProcessor getProcessor() {
		return viewProcessor;
	}
	
	@Override
	public final void setProcessor(ViewProcessor<? extends UIView, ?> aProcessor) {
		// Throws ClassCastException unless given a ReactViewProcessor.
		this.viewProcessor = (ReactViewProcessor) aProcessor;
	}

	@Override
	public ViewNavigator<? extends UIView> getViewNavigator() {
		return viewNavigator;
	}

	@Override
	public final IViewParameters<?> getViewParameters() {
		return viewParameters;
	}

	@Override
	public final void setBackForm(UIView aBackForm) {
		this.backForm = (IReactView) aBackForm;
	}
	
	@Override
	public final IReactView getBackForm() {
		return backForm;
	}

	@Override
	public void setBackUrl(IViewParameters<?> aBackUrl) {
		this.backUrl = (ReactViewParameters) aBackUrl;
	}
	
	public final IViewParameters<?> getBackUrl() {
		return backUrl;
	}
	
	public void cancel(ArrayList<ReactUIComponent> aRefresh) throws Exception {
		back(aRefresh);
	}

	@Override
	public void back(ArrayList<ReactUIComponent> aRefresh) throws Exception {
		if (backUrl != null) {
			// Marks the target parameters with the "back" action before navigating, and this
			// changes the stored backUrl object itself.
			backUrl.setAction("back");
			getViewNavigator().navigateTo(backUrl);
		} else if (backForm != null){
			// The back form is re-entered and refreshed before navigation, so it shows current
			// data once displayed.
			backForm.onEnterScene();
			backForm.refreshData();
			getViewNavigator().navigateTo(backForm);
		} else {
			getViewNavigator().navigateToRoot();
		}
	}

	@Override
	public ReactClickProcessor buildProcessor(final Action anAction) {
		// Only the "submit" method name gets a processor; any other action returns null.
		if (anAction.getMethodName().equals("submit")) {
			return new ReactClickProcessor() {
				@Override
				public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
					// Success-capable views move on to a SuccessMessageForm built from this view
					// instead of going back.
					if (ReactView.this instanceof ISuccessView) {
						SuccessMessageForm aSuccessForm = new SuccessMessageForm((ISuccessView) ReactView.this);
						getViewNavigator().navigateTo(aSuccessForm);
					} else {
						back(aRefresh);
					}
				}
			};
		}
		return null;
	}

	@Override
	public IReactInteraction buildInteraction(Action anAction, ClickProcessor<?> aClickProcessor) {
		if (anAction.getMethodName().equals("submit")) {
		}
		return null;
	}

	@Override
	public ActionFilter getActionFilter() {
		return null;
	}
	
	@Override
	public TransitionFilter getTransitionFilter() {
		return null;
	}

	@Override
	public TransitionEntityProvider<FrontendEntity> getTransitionEntityProvider() {
		return null;
	}

	@Override
	public abstract void buildInteractionList() throws Exception;

	@Override
	public void clearInteraction() {
		interactionList.clear();
	}

	@Override
	public ArrayList<IReactInteraction> getInteractionList() {
		return interactionList;
	}

	public void addInteraction(IInteraction<?> anInteraction) {
		// Cast throws ClassCastException for interactions that are not IReactInteraction.
		interactionList.add((IReactInteraction) anInteraction);
	}

	@Override
	public ArrayList<ReactInteraction> getDataInteractionList(String anEntityName, Integer anEntityId) throws Exception {
		// Returns a new empty list on every call.
		ArrayList<ReactInteraction> anActionList = new ArrayList<ReactInteraction>();
		return anActionList;
	}
	
	@Override
	public void onEnterScene() throws Exception {
	}
	
	public void onLeaveScene() throws Exception {
	}
	
	@Override
	public void refreshData() throws Exception {
	}
	
	@Override
	public void reloadData() throws Exception {
	}

	@Override
	public final ViewForm getApplicationForm() {
		return applicationForm;
	}

	@Override
	public final void setApplicationForm(ViewForm anApplicationForm) {
		this.applicationForm = anApplicationForm;
	}

	@Override
	public abstract void onSubmit() throws Exception;
	
	@Override
	public final ReactView getComponent() {
		// Always this view, since it is its own component.
		return this;
	}

	@Override
	public boolean isModal() {
		return false;
	}

	@Override
	public boolean isPrintable() {
		return false;
	}
	
}
