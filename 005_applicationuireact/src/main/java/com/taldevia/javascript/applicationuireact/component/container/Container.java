package com.taldevia.javascript.applicationuireact.component.container;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;

/**
 * Ce container sert à mettre n'importe quel composant dans un autre container.<br>
 * Utile pour refresh un composant du même niveau, remplacer etc
 *
 */
public class Container extends ReactPanel {

	public Container(String aComponentId, ReactUIComponent aComponent) {
		super(aComponentId);
		this.reload(aComponent);
	}

	/**
	 * The child markup is stored under the component's own id.
	 */
	public void reload(ReactUIComponent aComponent) {
		this.getMarkup().addChildIdentifiedJSXElement(aComponent.getComponentId(), aComponent.getMarkup());
	}

	public void init() throws Exception {
	}

}
