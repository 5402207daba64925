/*
 * Routes each entity action to one form class: list actions go to the list form, create and
 * child-link actions go to the create form, and edit, display and delete go to the existing-entity
 * form. Every method writes into the parameters it receives and returns that same object, so the
 * return value and the argument are interchangeable.
 */
package com.taldevia.javascript.applicationuireact.view;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.view.entity.action.create.CreateEntityForm;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.AbstractListForm;

/**
 * Fills the parameters the entity forms read (entity-name, then entity-id and field-name where the
 * action names them) through each form's own fillViewParameters.
 */
public class ReactEntityViewParameterProvider extends ReactViewParameterProvider {

	@Override
	public IViewParameters<?> fillViewParametersForList(IViewParameters<?> aViewParameters, String aEntityName) throws Exception {
		// Only the entity name is written here; the child-list variant below also passes the
		// parent entity id and the child name.
		AbstractListForm.fillViewParameters(aViewParameters, aEntityName);
		return aViewParameters;
	}

	@Override
	public IViewParameters<?> fillViewParametersForChildList(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId, String aChildName) throws Exception {
		AbstractListForm.fillViewParameters(aViewParameters, aEntityName, anEntityId, aChildName);
		return aViewParameters;
	}

	@Override
	public IViewParameters<?> fillViewParametersForCreate(IViewParameters<?> aViewParameters, String aChildEntityName) throws Exception {
		// Create passes only the child entity's name, unlike the two link variants below, which
		// also pass an id and a link name.
		CreateEntityForm.fillViewParameters(aViewParameters, aChildEntityName);
		return aViewParameters;
	}

	@Override
	public IViewParameters<?> fillViewParametersForSetChild(IViewParameters<?> aViewParameters, String aChildEntityName, Integer aChildEntityId, String linkName) throws Exception {
		CreateEntityForm.fillViewParameters(aViewParameters, aChildEntityName, aChildEntityId, linkName);
		return aViewParameters;
	}

	@Override
	public IViewParameters<?> fillViewParametersForCreateChildListItem(IViewParameters<?> aViewParameters, String aChildEntityName, Integer aChildEntityId, String aLinkName) throws Exception {
		// This is the same call as fillViewParametersForSetChild, so a child list item and a
		// single child link fill identical parameters.
		CreateEntityForm.fillViewParameters(aViewParameters, aChildEntityName, aChildEntityId, aLinkName);
		return aViewParameters;
	}

	@Override
	public IViewParameters<?> fillViewParametersForEdit(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId) throws Exception {
		ExistingEntityForm.fillViewParameters(aViewParameters, aEntityName, anEntityId);
		return aViewParameters;
	}

	@Override
	public IViewParameters<?> fillViewParametersForDisplay(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId) throws Exception {
		// Display reuses the edit parameters, so both identify the entity by name and id in the
		// same way.
		return fillViewParametersForEdit(aViewParameters, aEntityName, anEntityId);
	}

	@Override
	public ReactViewParameters fillViewParametersForDelete(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId) throws Exception {
		// Delete also reuses the edit parameters. The cast throws ClassCastException unless the
		// given parameters are a ReactViewParameters.
		return (ReactViewParameters) fillViewParametersForEdit(aViewParameters, aEntityName, anEntityId);
	}

}
