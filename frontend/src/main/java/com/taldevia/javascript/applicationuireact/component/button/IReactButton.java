/*
 * Extends IButton with getters for an IReactView and the button's ReactUIComponent.
 */
package com.taldevia.javascript.applicationuireact.component.button;

import com.taldevia.javascript.applicationui.image.IButton;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.jsx.ReactUIComponent;

public interface IReactButton extends IButton {
	IReactView getForm();

	ReactUIComponent getButton();

}
