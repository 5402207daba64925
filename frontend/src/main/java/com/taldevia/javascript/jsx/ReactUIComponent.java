/*
 * Base class for UI components that build their output as a JSXElement tree (the markup) instead
 * of returning React elements directly. Constructors set up props, state and a root markup, mostly
 * mark the state as not rendered, and call loadLayout, which subclasses override to fill the
 * markup. render sets the rendered flag and returns the rendered markup when visible; autoUpdate
 * uses that flag to rebuild the markup through clear, loadLayout and init before calling setState.
 * Child components are placed into the markup by id with addOrReplace.
 */
package com.taldevia.javascript.jsx;

import com.taldevia.javascript.bridge.react.BridgeReact;
import com.taldevia.javascript.bridge.react.JSX;
import com.taldevia.javascript.bridge.react.ReactComponent;
import com.taldevia.javascript.bridge.react.State;
import com.taldevia.javascript.jsx.behaviour.Behaviour;
import com.taldevia.javascript.util.error.ErrorUtil;
import com.taldevia.javascript.util.logger.Logger;

import def.dom.Globals;

public abstract class ReactUIComponent extends ReactComponent {

	private static final Logger logger = Logger
			.getLogger(ReactUIComponent.class.getName());

	private final JSXElement markup;

	/**
	 * loadLayout runs inside the constructor, so a subclass override executes before that
	 * subclass's own field initializers and constructor body.
	 */
	protected ReactUIComponent(String aComponentId) {

		super(new def.js.Object());

		markup = new JSXElement("div");
		props.$set("componentId", aComponentId);

		state = new State();
		state.$set("rendered", false);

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
	 * The given markup becomes the root, and the "rendered" flag stays unset until render runs.
	 */
	protected ReactUIComponent(String aComponentId, JSXElement aMarkup) {

		super(new def.js.Object());

		markup = aMarkup;

		state = new State();
		props.$set("componentId", aComponentId);

		loadLayout();
	}

	/**
	 * No componentId is stored in props, so getComponentId finds nothing for components built this
	 * way.
	 */
	protected ReactUIComponent(JSXElement aMarkup) {

		super(new def.js.Object());

		markup = aMarkup;
		state = new State();

		loadLayout();
	}

	/**
	 * The props-based constructors each funnel into the four-argument one, with a fresh State and
	 * loadLayout enabled unless told otherwise.
	 */
	protected ReactUIComponent(def.js.Object aProps) {
		this(aProps, new State(), true);
	}

	protected ReactUIComponent(def.js.Object aProps, boolean needLoadLayout) {
		this(aProps, new State(), needLoadLayout);
	}

	protected ReactUIComponent(def.js.Object aProps, State aState) {
		this(aProps, aState, true);
	}

	/**
	 * With needLoadLayout false the markup stays empty until loadLayout is called, for example
	 * through autoUpdate after a render.
	 */
	protected ReactUIComponent(def.js.Object aProps, State aState,
			boolean needLoadLayout) {

		super(aProps);

		markup = new JSXElement("div");

		state = aState;
		state.$set("rendered", false);

		if (needLoadLayout) {
			loadLayout();
		}
	}

	/**
	 * The created element is returned only; it does not replace the stored markup.
	 */
	protected JSXElement createRootJSX(Object aType) {
		return new JSXElement(aType);
	}

	/**
	 * show and hide rebuild only once the component has rendered; before that the flag just takes
	 * effect at the first render.
	 */
	public void show() {
		state.$set("visible", true);
		autoUpdate();
	}

	public void hide() {
		state.$set("visible", false);
		autoUpdate();
	}

	@Override
	public void componentWillReceiveProps(def.js.Object nextProps, def.js.Object nextContext)
			throws Exception {
	}

	@Override
	public void componentWillMount() throws Exception {
	}

	@Override
	public void componentDidMount() throws Exception {
	}

	@Override
	public void componentWillUnmount() throws Exception {
	}

	@Override
	public void componentWillUpdate(def.js.Object nextProps, State nextState,
			def.js.Object nextContext) throws Exception {
	}

	@Override
	public void componentDidUpdate(def.js.Object prevProps, State prevState,
			def.js.Object prevContext) throws Exception {
	}

	public String getComponentId() {
		String aComponentId = (String) props.$get("componentId");
		return aComponentId;
	}

	public JSXElement getMarkup() {
		return markup;
	}

	public ReactUIComponent add(Behaviour... aBehaviours) {
		markup.add(aBehaviours);

		return this;
	}

	public boolean isAlreadyRendered() {
		return (Boolean) state.$get("rendered");
	}

	public void autoUpdate() {

		if (isAlreadyRendered()) {

			Logger.log(this.getClass().getSimpleName() + "autoUpdate:true");

			// Children are cleared first so loadLayout rebuilds the layout instead of appending a
			// second copy; behaviours and attributes on the markup stay.
			markup.clear();

			this.loadLayout();

			try {
				// An init failure is printed and the update still goes ahead with whatever markup
				// was built.
				this.init();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Passes the same state object to setState to have React render again.
			this.setState(state);
		} else {

			Logger.log(this.getClass().getSimpleName() + "autoUpdate:false");
		}
	}

	/**
	 * Empty by default; subclasses add their children to the markup here.
	 */
	protected void loadLayout() {
	}

	public abstract void init() throws Exception;

	/**
	 * Replaces an existing child with the given id, or adds the child when no child has that id.
	 */
	public final void addOrReplace(String aComponentId, ReactUIComponent aChild) {
		markup.replaceUIComponent(aComponentId, aChild);
	}

	public final void addOrReplace(ReactUIComponent aChild) {
		// Uses the child's own componentId as the lookup id.
		markup.replaceUIComponent(aChild.getComponentId(), aChild);
	}

	public final void addOrReplace(String aComponentId, JSXElement aChild) {
		markup.replaceJSXElement(aComponentId, aChild);
	}

	public void setVisible(boolean isVisible) {
		// Unlike show and hide, this does not call autoUpdate.
		state.$set("visible", isVisible);
	}

	public boolean isVisible() {
		// Anything other than an explicit false counts as visible, so a state without "visible"
		// shows the component.
		return !Boolean.FALSE.equals(state.$get("visible"));
	}

	public void error(Exception anException) {
		Globals.console.error(ErrorUtil.getErrorMessage(anException));
	}

	public void error(String aMessage) {
		Globals.console.error(aMessage);
	}

	@Override
	public JSX render() throws Exception {
		// Set even when hidden, so a later show rebuilds at once through autoUpdate.
		state.$set("rendered", true);
		// A hidden component renders nothing.
		return isVisible() ? markup.render() : null;
	}

	public static Object createElement(String aComponentId, Object aType,
			def.js.Object aProps) {
		// Writes the id into the caller's props object before creating the element with null
		// children.
		aProps.$set("componentId", aComponentId);
		return BridgeReact.createElement(aType, aProps, null);
	}

	public static Object createElement(Object aType, def.js.Object aProps) {
		return BridgeReact.createElement(aType, aProps, null);
	}
}
