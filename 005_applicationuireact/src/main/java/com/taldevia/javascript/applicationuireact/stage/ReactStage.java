/*
 * Bridges the generic UI stage to a React front end: it supplies React-specific providers and home
 * views, and loads the shared Model and Workflow singletons from the application API through
 * RestClient promises. The stage is a singleton reached through getStage, so staticInitialize has
 * to run before any other member is used. Model and Workflow loading is asynchronous, so callers
 * that need the loaded data should pass an atend callback rather than rely on the value returned
 * at once.
 */
package com.taldevia.javascript.applicationuireact.stage;

import com.taldevia.javascript.applicationmodel.Model;
import com.taldevia.javascript.applicationui.scene.Scene;
import com.taldevia.javascript.applicationui.session.IUISessionWrapper;
import com.taldevia.javascript.applicationui.stage.UIStage;
import com.taldevia.javascript.applicationuireact.bean.ReactBeanProvider;
import com.taldevia.javascript.applicationuireact.component.ReactComponentProvider;
import com.taldevia.javascript.applicationuireact.component.menu.ReactMenuList;
import com.taldevia.javascript.applicationuireact.image.ReactImageProvider;
import com.taldevia.javascript.applicationuireact.navigation.ReactNavigator;
import com.taldevia.javascript.applicationuireact.rest.client.RestClient;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationuireact.view.fixed.dashboard.DashboardForm;
import com.taldevia.javascript.applicationuireact.view.fixed.home.unlogged.UnloggedHomeForm;
import com.taldevia.javascript.applicationworkflow.Workflow;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Promise;

import java.util.function.Consumer;

public class ReactStage extends UIStage<IReactView, ReactUIComponent> {

	public static final Logger logger = Util.getLogger(RestClient.class.getName());

	/**
	 * Casts the base-class stage, so it throws ClassCastException if the registered stage is not a
	 * ReactStage.
	 */
	public static ReactStage getStage() {
		ReactStage aStage = (ReactStage) UIStage.getStage();
		return aStage;
	}
	
	/**
	 * Private so that staticInitialize is the only way to create the stage.
	 */
	private ReactStage() {
	}
	
	/**
	 * Creates the React stage before delegating to the base initialisation, so the concrete
	 * subclass exists when UIStage.staticInitialize runs; atend is passed through unchanged.
	 */
	public static void staticInitialize(Consumer<Void> atend) throws Exception {
		new ReactStage();
		UIStage.staticInitialize(atend);
	}

	@Override
	protected ReactBeanProvider createBeanProvider() throws Exception {
		return new ReactBeanProvider();
	}

	public Model getModel() throws Exception {
		return getModel(null);
	}

	/**
	 * Fetches the model only while Model.getInstance() is null, and the returned value is read
	 * before the promise settles, so the first call returns null. atend runs only when a fetch was
	 * started; if a model already exists it is never called.
	 */
	public Model getModel(Consumer<Void> atend) throws Exception {
		if (Model.getInstance() == null) {
			RestClient aClient = new RestClient(getApplicationApiUrl());
			Promise<def.js.Object> aPromise = aClient.getModel(null);
			Promise<Void> suite = aPromise.then(new Consumer<def.js.Object>() {
				@Override
				public void accept(def.js.Object anObject) {
					try {
						Model.initialize(anObject);
					} catch (Exception e) {
						e.printStackTrace();
						// Rethrowing rejects the chained promise, so atend is skipped when the
						// model cannot be initialised.
						throw new RuntimeException(e);
					}
				}
			});
			if (atend != null) {
				suite.then(atend);				
			}
		}
		return Model.getInstance();
	}

	/**
	 * Always refetches, but returns the current instance before Model.reload has applied the new
	 * data.
	 */
	public Model reloadModel() throws Exception {
		RestClient aClient = new RestClient(getApplicationApiUrl());
		Promise<def.js.Object> aPromise = aClient.reloadModel(null);
		aPromise.then(new Consumer<def.js.Object>() {
			@Override
			public void accept(def.js.Object anObject) {
				try {
					Model.reload(anObject);
				} catch (Exception e) {
					// Unlike getModel, a failed reload is only printed and not rethrown.
					e.printStackTrace();
				}
			}
		});
		return Model.getInstance();
	}

	public Workflow getWorkflow() throws Exception {
		return getWorkflow(null);
	}
	
	/**
	 * Follows the same lazy pattern as getModel: the first call returns null and atend runs only
	 * after Workflow.initialize succeeds.
	 */
	public Workflow getWorkflow(Consumer<Void> atend) throws Exception {
		if (Workflow.getInstance() == null) {
			RestClient aClient = new RestClient(getApplicationApiUrl());
			Promise<def.js.Object> aPromise = aClient.getWorkflow(null);
			Promise<Void> suite = aPromise.then(new Consumer<def.js.Object>() {
				@Override
				public void accept(def.js.Object anObject) {
					try {
						Workflow.initialize(anObject);
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				}
			});
			if (atend != null) {
				suite.then(atend);				
			}
		}
		return Workflow.getInstance();
	}

	/**
	 * Returns the workflow as it stands before the asynchronous reload completes, and reload
	 * errors are only printed.
	 */
	public Workflow reloadWorkflow() throws Exception {
		RestClient aClient = new RestClient(getApplicationApiUrl());
		Promise<def.js.Object> aPromise = aClient.reloadWorkflow(null);
		aPromise.then(new Consumer<def.js.Object>() {
			@Override
			public void accept(def.js.Object anObject) {
				try {
					Workflow.reload(anObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return Workflow.getInstance();
	}
	
	/**
	 * The overrides below narrow the base providers to their React types by casting.
	 */
	@Override
	public ReactNavigator getNavigator() {
		return (ReactNavigator) super.getNavigator();
	}
	
	@Override
	public ReactComponentProvider getComponentProvider() {
		return (ReactComponentProvider) super.getComponentProvider();
	}

	@Override
	public ReactImageProvider getImageProvider() {
		return (ReactImageProvider) super.getImageProvider();
	}

	public IUISessionWrapper getSession() {
		return null;
	}

	public Class<? extends Scene<IReactView, ReactUIComponent>> getHomePage() {
		return null;
	}

	public void fillMenu(ReactMenuList aTopMenuList) throws Exception {
	}

	@Override
	public IReactView createLoggedHomeView() throws Exception {
		return new DashboardForm();
	}
	
	@Override
	public IReactView createUnloggedHomeView() throws Exception {
		return new UnloggedHomeForm();
	}

	/**
	 * Logs the message with an "ERROR:" prefix and then prints the stack trace; ReactView routes
	 * its load failures here.
	 */
	public void error(Exception e) {
		Logger.log("ERROR:" + e.getMessage());
		e.printStackTrace();
	}

}
