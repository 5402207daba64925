/*
 * Abstract base for composite React panels. Its constructors forward the id, props, State and
 * layout-loading flag to ReactUIComponent. Subclasses register clicks through setClickHandler,
 * giving it a ClickHandler that may throw.
 */
package com.taldevia.javascript.applicationuireact.component.panel;

import com.taldevia.javascript.bridge.react.State;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.dom.Event;

import java.util.function.Consumer;

public abstract class ReactPanel extends ReactUIComponent {
	
	protected ReactPanel(String aComponentId) {
		super(aComponentId);
	}
	
	protected ReactPanel(String aComponentId, State aState) {
		super(aComponentId, aState);
	}
	
	protected ReactPanel(def.js.Object aProps) {
		super(aProps);
	}

	protected ReactPanel(def.js.Object aProps, boolean needLoadLayout) {
		super(aProps, needLoadLayout);
	}

	protected ReactPanel(def.js.Object aProps, State aState) {
		super(aProps, aState);
	}

	protected ReactPanel(def.js.Object aProps, State aState, boolean needLoadLayout) {
		super(aProps, aState, needLoadLayout);
	}

	/**
	 * Runs the handler on each click of this panel. An exception from the handler is shown through
	 * error, because an event handler cannot throw.
	 */
	protected void setClickHandler(final ClickHandler aHandler) {
		// The cast gives the lambda its functional type, Consumer<Event>, the form in which the
		// onClick handler is stored on the markup.
		getMarkup().addAttribute("onClick", (Consumer<Event>) anEvent -> {
			try {
				aHandler.handle(anEvent);
			} catch (Exception anException) {
				error(anException);
			}
		});
	}

	/**
	 * Works like Consumer<Event> but may throw checked exceptions; setClickHandler catches them
	 * and passes them to error.
	 */
	@FunctionalInterface
	protected interface ClickHandler {
		void handle(Event anEvent) throws Exception;
	}
}
