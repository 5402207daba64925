/*
 * Base for React views. Each view is a panel mounted under one fixed component id. It owns a
 * navigator bound to itself and keeps its parameters, form, processor and interaction list.
 * Mounting calls init. load first runs loadData, and then its callback runs init and the caller's
 * continuation, sending any failure to the stage's error handler. Going back prefers the back URL
 * taken from the parameters, then a remembered back form, then the root. A submit action becomes a
 * click processor that submits the form and then either shows a success message or goes back.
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
import com.taldevia.javascript.util.logger.Logger;

import java.util.ArrayList;
import java.util.function.Consumer;

public abstract class ReactView extends ReactPanel implements IReactView {
	
	private final static Logger logger=Logger.getLogger(ReactView.class.getName());
	
	/**
	 * Every view passes this same id to the panel constructor.
	 */
	private final static String COMPONENT_ID="form-content";
	
	/**
	 * Created with this view as its owner; all three routes in back go through it.
	 */
	private final ViewNavigator<IReactView> viewNavigator;
	
	/**
	 * Filled through addInteraction and emptied by clearInteraction. The getter hands out this
	 * same list, so callers share it.
	 */
	private final ArrayList<IReactInteraction> interactionList =new ArrayList<IReactInteraction>();
	
	private final ReactViewParameters viewParameters;
	
	/**
	 * Consulted by back only when backUrl is null.
	 */
	private IReactView backForm=null;
	
	/**
	 * Taken from the parameters at construction. When set, it takes precedence over backForm in
	 * back, and its action is set to back before navigating.
	 */
	private ReactViewParameters backUrl=null;

	private com.taldevia.javascript.applicationuireact.view.form.ViewForm applicationForm=null;
	
	private ReactViewProcessor viewProcessor=null;
	
	/**
	 * viewParameters stays null, so getFullIdentifier ends in empty brackets and no back URL is
	 * taken.
	 */
	protected ReactView() throws Exception {
		super(COMPONENT_ID);
		this.viewNavigator = new ViewNavigator<IReactView>(this);
		this.viewParameters=null;
	}
	
	protected ReactView(ReactViewParameters aViewParameters) throws Exception {
		super(COMPONENT_ID);
		this.viewNavigator = new ViewNavigator<IReactView>(this);
		this.viewParameters=aViewParameters;
		// Null parameters are accepted; backUrl then stays null until setBackUrl is called.
		if (this.viewParameters!=null){
			setBackUrl(this.viewParameters.getBackUrl());			
		}
	}
	
	@Override
	public String getFullIdentifier(){
		// For example, a class a.b.Orders without parameters yields a.b.Orders[]; with parameters,
		// their toString fills the brackets.
		return this.getClass().getName()+"["+(this.getViewParameters()!=null?this.getViewParameters().toString():"")+"]";
	}
	
	@Override
	public void componentDidMount() throws Exception {
		super.componentDidMount();
		// init runs each time the component mounts, after the panel's own mount handling.
		this.init();
	}
	
	@Override
	public abstract void init() throws Exception;
	
	@Override
	public final void load(final Consumer<Void> after)  throws Exception{

		logger.info(this.getViewIdentifier()+" Load");
		
		// The continuation runs init and then after. Consumer.accept cannot throw checked
		// exceptions, so a failure from either is passed to the stage's error handler rather than
		// propagating.
		loadData(new Consumer<Void>(){
			@Override
			public void accept(Void t) {
				try {
					logger.info(getViewIdentifier()+" Init");
					init();
					after.accept(null);
				} catch (Exception e) {
					ReactStage.getStage().error(e);
				}
			}
		});
		
	}
	
	/**
	 * By default nothing is fetched and the continuation runs at once. An override must call after
	 * when its data is ready, or init and the caller's callback never run.
	 */
	public void loadData(Consumer<Void> after)  throws Exception{
		after.accept(null);
	}
	
	@Override
	public final String getViewTitle() throws Exception {
		// The label is looked up by session language and the lower-case identifier; for example, a
		// class OrderList yields the key orderlist.
		return ReactStage.getStage().getLabelProvider().getViewName(ReactSession.getSession().getLanguage(), this.getViewIdentifier().toLowerCase());
	}
	
	@Override
	public final String getViewIdentifier() throws Exception {
		return this.getDefaultPageIdentifier();
	}
	
	/**
	 * Overriding this is the only way to change the identifier, since getViewIdentifier is final.
	 */
	protected String getDefaultPageIdentifier() throws Exception {
		return this.getClass().getSimpleName().toLowerCase();
	}


	@Override
	public final ReactViewProcessor getProcessor() {
		return viewProcessor;
	}
	
	@Override
	public final void setProcessor(ViewProcessor<? extends UIView,?> aProcessor) {
		// The casts here, in setBackForm and in setBackUrl throw ClassCastException when given a
		// non-React processor, view or parameter object.
		viewProcessor =(ReactViewProcessor)aProcessor;
	}
	
	@Override
	public ViewNavigator<? extends UIView> getViewNavigator() {
		return this.viewNavigator;
	}

	@Override
	public final IViewParameters<?> getViewParameters() {
		return this.viewParameters;
	}
	
	@Override
	public final void setBackForm(UIView aBackForm) {
		this.backForm=(IReactView)aBackForm;
	}

	@Override
	public final IReactView getBackForm() {
		return backForm;
	}

	@Override
	public void setBackUrl(IViewParameters<?> aBackUrl) {
		this.backUrl=(ReactViewParameters)aBackUrl;
	}
	
	@Override
	public final IViewParameters<?> getBackUrl() {
		return backUrl;
	}

	/**
	 * Cancelling takes exactly the same route as back.
	 */
	public void cancel(ArrayList<ReactUIComponent> aRefresh) throws Exception {
		this.back(aRefresh);		
	}
	
	@Override
	public void back(ArrayList<ReactUIComponent> aRefresh) throws Exception {
		if (this.backUrl != null) {
			this.backUrl.setAction("back");
			this.getViewNavigator().navigateTo(this.backUrl);
		} else {
			if (this.backForm != null) {
				// The previous view is told it re-enters the scene and refreshes its data before
				// navigation, so it shows current values when displayed again.
				this.backForm.onEnterScene();
				this.backForm.refreshData();
				this.getViewNavigator().navigateTo(this.backForm);
			} else {
				this.getViewNavigator().navigateToRoot();
			}
		}
	}
	
	@Override
	public ReactClickProcessor buildProcessor(Action anAction) {
		// Only an action whose method name is submit gets a processor. getMethodName must not
		// return null, since equals is called on its result.
		if (anAction.getMethodName().equals("submit")) {
			return new ReactClickProcessor() {
				@Override
				public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
					// The form is submitted first, as its submit event would. A failed submit has
					// shown its failure, and the view stays.
					if (!getApplicationForm().submit()) {
						return;
					}
					// A view that implements ISuccessView shows a success message form built from
					// itself instead of going back.
					if (ReactView.this instanceof ISuccessView){
						SuccessMessageForm aSuccessForm=new SuccessMessageForm((ISuccessView)ReactView.this);
						ReactView.this.getViewNavigator().navigateTo(aSuccessForm);						
					} else {
						ReactView.this.back(aRefresh);
					}
				}
			};
		}
		return null;
	}
	
	@Override
	public IReactInteraction buildInteraction(Action anAction, final ClickProcessor<?> aClickProcessor) {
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
		this.interactionList.clear();
	}

	@Override
	public ArrayList<IReactInteraction> getInteractionList() {
		return interactionList;
	}

	@Override
	public void addInteraction(IInteraction<?> anInteraction) {
		this.interactionList.add((IReactInteraction)anInteraction);
	}	
	
	@Override
	public ArrayList<ReactInteraction> getDataInteractionList(String anEntityName, Integer anEntityId) throws Exception {
		// A new empty list is returned on each call.
		ArrayList<ReactInteraction> anActionList = new ArrayList<ReactInteraction>();
		return anActionList;
	}	
	

	/**
	 * These hooks do nothing here. back calls onEnterScene and refreshData on the previous view,
	 * so overriding them changes what a returning view does.
	 */
	@Override
	public void onEnterScene() throws Exception {
		
	}
	
	@Override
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
		this.applicationForm=anApplicationForm;
	}
	
	public abstract void onSubmit() throws Exception;
	
	@Override
	public final ReactView getComponent() {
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
