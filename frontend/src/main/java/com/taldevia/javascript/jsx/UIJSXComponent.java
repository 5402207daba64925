/*
 * Wraps one JSXElement of a given type and attributes as a component. Its loadLayout and init are
 * final and empty, so autoUpdate clears the element's children and adds none back.
 */
package com.taldevia.javascript.jsx;

public class UIJSXComponent extends ReactUIComponent {
	
	public UIJSXComponent(String aComponentId, Object aType, def.js.Object anAttributes) {
		super(aComponentId,new JSXElement(aType, anAttributes));
	}
	
	public UIJSXComponent(Object aType, def.js.Object anAttributes) {
		super(new JSXElement(aType, anAttributes));
	}
	
	@Override
	protected final void loadLayout() {}
	
	@Override
	public final void init() throws Exception {}


}
