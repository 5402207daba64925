/*
 * Turns a JSXElement held as markup into a React component. Constructors store the componentId
 * prop, set up state and call the loadLayout hook that subclasses override to fill the markup.
 * render marks the state as rendered and renders the markup. After that, autoUpdate, called by
 * show and hide, clears the markup's children, reruns loadLayout and init, and calls setState so
 * React renders again.
 */
package com.taldevia.javascript.jsx;

import com.taldevia.javascript.bridge.react.BridgeReact;
import com.taldevia.javascript.bridge.react.JSX;
import com.taldevia.javascript.bridge.react.ReactComponent;
import com.taldevia.javascript.bridge.react.State;
import com.taldevia.javascript.jsx.behaviour.Behaviour;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.error.ErrorUtil;
import com.taldevia.javascript.util.logger.Logger;

import def.dom.Globals;

/**
 * 
 * This is the main super class to create User Interface View in JSX.
 *
 */
public abstract class ReactUIComponent extends ReactComponent {
	
	private static final Logger logger = Util.getLogger(ReactUIComponent.class.getName());
	/**
	 * Holds the tree this component renders: the constructors that take markup use it as given,
	 * and the others create a new div element.
	 */
	private final JSXElement markup; 

	protected ReactUIComponent(String aComponentId) {
		super(new def.js.Object());
		markup = new JSXElement("div");
		props.$set("componentId", aComponentId);
		state = new State();
		state.$set("rendered", false);
		// Calls the subclass's layout hook from inside this constructor; as with any override
		// called here in Java, the subclass's own field initializers have not run yet.
		loadLayout();
	}
	
	protected ReactUIComponent(String aComponentId, State aState) {
		super(new def.js.Object());
		markup = new JSXElement("div");
		props.$set("componentId", aComponentId);
		state = aState;
		state.$set("rendered", false);
		loadLayout();
	}

	/**
	 * This constructor and the next one do not set rendered in state; render sets it.
	 */
	protected ReactUIComponent(String aComponentId, JSXElement aMarkup) {
		super(new def.js.Object());
		markup = aMarkup;
		state = new State();
		props.$set("componentId", aComponentId);
		loadLayout();
	}
	
	protected ReactUIComponent(JSXElement aMarkup) {
		super(new def.js.Object());
		markup = aMarkup;
		state = new State();
		loadLayout();
	}
	
	protected ReactUIComponent(def.js.Object aProps) {
		this(aProps,new State(),true);
	}
	
	/**
	 * Passing false skips loadLayout, leaving it to the subclass to call later.
	 */
	protected ReactUIComponent(def.js.Object aProps, boolean needLoadLayout) {
		this(aProps,new State(),needLoadLayout);
	}
	
	protected ReactUIComponent(def.js.Object aProps, State aState) {
		this(aProps,aState,true);
	}
	
	protected ReactUIComponent(def.js.Object aProps, State aState, boolean needLoadLayout) {
		super(aProps);
		markup = new JSXElement("div");
		state = aState;
		state.$set("rendered", false);
		if(needLoadLayout){
			loadLayout();
		}
	}
	
	/**
	 * Returns a new element that is not attached to markup.
	 */
	protected JSXElement createRootJSX(Object aType){
		return new JSXElement(aType);
	}
	
	public void show() {
		state.$set("visible",true);
		autoUpdate();
	}

	public void hide() {
		state.$set("visible",false);
		autoUpdate();
	}

	public void componentWillReceiveProps(def.js.Object nextProps, def.js.Object nextContext) throws Exception {
	}
	public void componentWillMount() throws Exception {
	}
	public void componentDidMount() throws Exception {
	}
	public void componentWillUnmount() throws Exception {
	}
	public void componentWillUpdate(def.js.Object nextProps, State nextState, def.js.Object nextContext) throws Exception {
	}
	public void componentDidUpdate(def.js.Object prevProps, State prevState, def.js.Object prevContext) throws Exception {
	}

	public String getComponentId() {
		return (String)props.$get("componentId");
	}
	
	public JSXElement getMarkup() { return markup; }
	
	public ReactUIComponent add(Behaviour ... aBehaviours) { 
		markup.add(aBehaviours);
		return this;
	}

	public boolean isAlreadyRendered() {
		return (Boolean)state.$get("rendered");
	}
	
	public void autoUpdate() {
		// Before the first render this only logs, because React has not built the component yet.
		if(isAlreadyRendered()) {
			Logger.log(this.getClass().getSimpleName()+"autoUpdate:"+"true");
			// Keeps type, attributes and behaviours but drops every child, so loadLayout and init
			// must add them all again.
			markup.clear();
			loadLayout();
			try {
				init();
			} catch (Exception e) {
				// An exception from init is printed, and setState still runs with whatever
				// children were rebuilt.
				e.printStackTrace();
			}
			setState(state);
		}
		else {
			Logger.log(this.getClass().getSimpleName()+"autoUpdate:"+"false");
		}
	}
	
	protected void loadLayout() {}
	
	public abstract void init() throws Exception;
	
	public final void addOrReplace(String aComponentId, ReactUIComponent aChild) {
		// Only replaces a node whose id matches somewhere in the markup tree; with no match
		// nothing is added and a warning is logged.
		markup.replaceUIComponent(aComponentId, aChild);
	}
	
	public final void addOrReplace(ReactUIComponent aChild) {
		markup.replaceUIComponent(aChild.getComponentId(), aChild);
	}
	
	public final void addOrReplace(String aComponentId, JSXElement aChild) {
		markup.replaceJSXElement(aComponentId, aChild);
	}
	
	public void setVisible(boolean isVisible) {
	}
	
	public boolean isVisible() {
		// Returns true whatever show or hide stored in state.
		return true;
	}
	
	public void error(Exception anException) {
		Globals.console.error(ErrorUtil.getErrorMessage(anException));
	}
	
	public void error(String aMessage) {
		Globals.console.error(aMessage);
	}
	
	@Override
	public JSX render() throws Exception {
		// Set before the markup renders, so every later autoUpdate call rebuilds and renders
		// again.
		state.$set("rendered", true);
		return markup.render();
	}
	
	public static Object createElement(String aComponentId, Object aType, def.js.Object aProps) {
		// Writes the id into the caller's props object, then creates an element with no children.
		aProps.$set("componentId",aComponentId);
		return BridgeReact.createElement(aType, aProps, null);
	}
	
	public static Object createElement(Object aType, def.js.Object aProps) {
		return BridgeReact.createElement(aType, aProps, null);
	}

}
