/*
 * Links a view to the scene showing it and to the interaction provider that makes its
 * COMPONENT-typed widgets.
 */
package com.taldevia.javascript.applicationui.view;

import com.taldevia.javascript.applicationui.interaction.InteractionProvider;
import com.taldevia.javascript.applicationui.scene.Scene;

public interface ViewProcessor<VIEW extends UIView, COMPONENT> {
	public InteractionProvider<COMPONENT> getInteractionProvider();

	public Scene<VIEW, COMPONENT> getScene();

	public VIEW getView();
}
