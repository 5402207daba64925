package com.taldevia.javascript.applicationuireact.view;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;

/**
 * Fills the parameters the entity forms read: entity-name, then entity-id and field-name where the
 * action names them.
 */
public class ReactEntityViewParameterProvider extends ReactViewParameterProvider {

	@Override
	public IViewParameters<?> fillViewParametersForList(IViewParameters<?> aViewParameters, String aEntityName) throws Exception {
		aViewParameters.setEntityName(aEntityName);
		return aViewParameters;
	}

	@Override
	public IViewParameters<?> fillViewParametersForChildList(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId, String aChildName) throws Exception {
		return fillViewParametersForField(aViewParameters, aEntityName, anEntityId, aChildName);
	}

	@Override
	public IViewParameters<?> fillViewParametersForCreate(IViewParameters<?> aViewParameters, String aChildEntityName) throws Exception {
		return fillViewParametersForList(aViewParameters, aChildEntityName);
	}

	@Override
	public IViewParameters<?> fillViewParametersForSetChild(IViewParameters<?> aViewParameters, String aChildEntityName, Integer aChildEntityId, String linkName) throws Exception {
		return fillViewParametersForField(aViewParameters, aChildEntityName, aChildEntityId, linkName);
	}

	@Override
	public IViewParameters<?> fillViewParametersForCreateChildListItem(IViewParameters<?> aViewParameters, String aChildEntityName, Integer aChildEntityId, String aLinkName) throws Exception {
		return fillViewParametersForField(aViewParameters, aChildEntityName, aChildEntityId, aLinkName);
	}

	@Override
	public IViewParameters<?> fillViewParametersForEdit(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId) throws Exception {
		aViewParameters.setEntityName(aEntityName);
		aViewParameters.setEntityId(anEntityId);
		return aViewParameters;
	}

	@Override
	public IViewParameters<?> fillViewParametersForDisplay(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId) throws Exception {
		return fillViewParametersForEdit(aViewParameters, aEntityName, anEntityId);
	}

	@Override
	public ReactViewParameters fillViewParametersForDelete(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId) throws Exception {
		return (ReactViewParameters) fillViewParametersForEdit(aViewParameters, aEntityName, anEntityId);
	}

	private IViewParameters<?> fillViewParametersForField(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId, String aFieldName) throws Exception {
		fillViewParametersForEdit(aViewParameters, aEntityName, anEntityId);
		aViewParameters.setFieldName(aFieldName);
		return aViewParameters;
	}

}
