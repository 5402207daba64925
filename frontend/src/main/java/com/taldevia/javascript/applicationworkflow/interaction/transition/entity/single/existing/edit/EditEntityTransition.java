/*
 * Defines a transition for an existing entity whose view type is always EDIT. The constructor
 * forwards the component type, position, button key and entity name to ExistingEntityTransition
 * together with EntityViewType.EDIT, so the view type is fixed here.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.existing.edit;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.single.existing.ExistingEntityTransition;

public class EditEntityTransition extends ExistingEntityTransition {

	public EditEntityTransition(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String anEntityName) throws Exception {
		super(aComponentType, aPosition, aKey, EntityViewType.EDIT, anEntityName);
	}
}
