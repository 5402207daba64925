/*
 * Defines a transition for an existing entity whose view type is always DISPLAY. The constructor
 * passes the component type, position, button key and entity name unchanged to
 * ExistingEntityTransition, adding EntityViewType.DISPLAY, so callers cannot pick another view
 * type for it.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.existing.display;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.existing.ExistingEntityTransition;

public class DisplayEntityTransition extends ExistingEntityTransition {

	public DisplayEntityTransition(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String anEntityName) throws Exception {
		super(aComponentType, aPosition, aKey, EntityViewType.DISPLAY, anEntityName);
	}
}
