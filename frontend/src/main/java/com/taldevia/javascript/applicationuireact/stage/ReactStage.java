/*
 * Specializes the generic UI stage for React: it builds the React bean provider, narrows the
 * navigator, component and image providers to their React types, and picks the scene, session and
 * home views. Model and workflow are fetched from the application API through a RestClient and
 * stored in the Model and Workflow singletons asynchronously, so getters can return null until
 * their promise resolves. The stage itself is shared through UIStage, so staticInitialize must run
 * before getStage. Failures from promise callbacks all end in error, which logs them.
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
import com.taldevia.javascript.applicationuireact.scene.ReactScene;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationuireact.view.fixed.dashboard.DashboardForm;
import com.taldevia.javascript.applicationuireact.view.fixed.home.unlogged.UnloggedHomeForm;
import com.taldevia.javascript.applicationworkflow.Workflow;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Promise;

import java.util.function.Consumer;

public class ReactStage extends UIStage<IReactView, ReactUIComponent> {

	public static final Logger logger = Logger.getLogger(RestClient.class.getName());
	
	/**
	 * Casts the shared stage held by UIStage, so this works only after staticInitialize has
	 * created a ReactStage; any other stage type throws ClassCastException.
	 */
	public static ReactStage getStage(){
		ReactStage aStage =(ReactStage)UIStage.getStage();
		return aStage;
	}
	
	/**
	 * Private, so staticInitialize is the only way this class creates a stage.
	 */
	private ReactStage() {
		super();
	}

	/**
	 * The new instance is not kept here; getStage reaches it only through UIStage.getStage(). It
	 * is created before the base initialization runs.
	 */
	public static void staticInitialize(final Consumer<Void> atend) throws Exception {
		new ReactStage();
		UIStage.staticInitialize(atend);
	}
	
	@Override
	protected ReactBeanProvider createBeanProvider() throws Exception {
		return new ReactBeanProvider();
	}
	
	@Override
	public Model getModel() throws Exception{
		// Passing no callback leaves the caller unable to tell when the model becomes available.
		return getModel(null);
	}
	 
	@Override
	public Model getModel(final Consumer<Void> atend) throws Exception {
		// A request is made only while no model exists, and the current instance is returned at
		// once, so the first call returns null and callers needing the model must pass atend.
		if (Model.getInstance() == null) {
			RestClient aClient = new RestClient(getApplicationApiUrl());
			Promise<def.js.Object> aPromise=aClient.getModel(reportError());
			Promise<Void> suite=aPromise.then(new Consumer<def.js.Object>(){
				@Override
				public void accept(def.js.Object anObject) {
					try {
						Model.initialize(anObject);
					} catch (Exception e) {
						// Rethrowing rejects the promise chain, so atend is skipped and the Catch
						// below reports the failure.
						throw new RuntimeException(e);
					}
				}			
			});
			if (atend!=null){
				// Chained on the promise returned by the first then, so atend waits for
				// initialization rather than racing it.
				suite = suite.then(atend);
			}
			// This Catch covers failures in initialization and in atend; failures of the request
			// itself also go to the handler passed to getModel.
			suite.Catch(reportError());
		} 
		return Model.getInstance();
	}
	
	@Override
	public Model reloadModel() throws Exception{
		// Always requests a fresh model but returns the instance held before the reload completes;
		// errors from Model.reload are logged directly instead of rejecting the promise.
		RestClient aClient = new RestClient(getApplicationApiUrl());
		Promise<def.js.Object> aPromise=aClient.reloadModel(null);
		aPromise.then(new Consumer<def.js.Object>(){
			@Override
			public void accept(def.js.Object anObject) {
				try {
					Model.reload(anObject);
				} catch (Exception e) {
					error(e);
				}
			}			
		});
		return Model.getInstance();
	}
	
	@Override
	public Workflow getWorkflow() throws Exception {
		return getWorkflow(null);
	}
	
	@Override
	  public Workflow getWorkflow(final Consumer<Void> atend) throws Exception {
		// Same pattern as getModel: fetch only when absent, and return the possibly null current
		// instance without waiting.
		if (Workflow.getInstance() == null) {
			RestClient aClient = new RestClient(getApplicationApiUrl());
			Promise<def.js.Object> aPromise=aClient.getWorkflow(reportError());
			Promise<Void> suite=aPromise.then(new Consumer<def.js.Object>(){
				@Override
				public void accept(def.js.Object anObject) {
					try {
					Workflow.initialize(anObject);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}			
			}); 
			if (atend!=null){
				suite = suite.then(atend);
			}
			suite.Catch(reportError());
		}
		return Workflow.getInstance();		
	}
	
	@Override
	public Workflow reloadWorkflow() throws Exception{
		// Mirrors reloadModel, so the returned workflow is the one held before the reload
		// finishes.
		RestClient aClient = new RestClient(getApplicationApiUrl());
		Promise<def.js.Object> aPromise=aClient.reloadWorkflow(null);
		aPromise.then(new Consumer<def.js.Object>(){
			@Override
			public void accept(def.js.Object anObject) {
				try {
					Workflow.reload(anObject);
				} catch (Exception e) {
					error(e);
				}
			}			
		});
		return Workflow.getInstance();
	}

	@Override
	public ReactNavigator getNavigator() {
		// Valid only if the base stage created a ReactNavigator; any other type throws
		// ClassCastException.
		return (ReactNavigator)super.getNavigator();
	}
	
	@Override
	public ReactComponentProvider getComponentProvider() {
		return (ReactComponentProvider)super.getComponentProvider();
	}
	
	@Override
	public ReactImageProvider getImageProvider() {
		return (ReactImageProvider)super.getImageProvider();
	}

	@Override
	public IUISessionWrapper getSession() {
		// The session comes from ReactSession's shared instance, not from state held by this
		// stage.
		return ReactSession.getSession();
	}

	@Override
	public Class<? extends Scene<IReactView, ReactUIComponent>> getHomePage() {
		return ReactScene.class;
	}

	/**
	 * Does nothing here, leaving the given menu list unchanged.
	 */
	public void fillMenu(ReactMenuList aTopMenuList) throws Exception {
	}

	@Override
	public IReactView createLoggedHomeView() throws Exception {
		// Logged-in users start on the dashboard form.
		return new DashboardForm();
	}
	
	@Override
	public  IReactView createUnloggedHomeView()  throws Exception{
		// Users who are not logged in start on the unlogged home form.
		return new UnloggedHomeForm();
	}
	
	/**
	 * Reports a failed request of the start (model, workflow) through error.
	 */
	private Consumer<Object> reportError(){
		return new Consumer<Object>(){
			@Override
			public void accept(Object anError) {
				// The error value is cast to Exception, so a rejection carrying any other object
				// throws ClassCastException inside this handler.
				error((Exception) anError);
			}
		};
	}

	/**
	 * Shared handler for exceptions raised inside asynchronous callbacks, which cannot propagate
	 * to the original caller.
	 */
	public void error(Exception e){
		// Logs the message, then prints the stack trace, without rethrowing.
		Logger.log("ERROR:"+e.getMessage());
		e.printStackTrace();
	}
}
