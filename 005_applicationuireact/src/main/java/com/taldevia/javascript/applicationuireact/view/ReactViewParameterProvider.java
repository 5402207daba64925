/*
 * Abstract React parameter provider: for each entity operation (list, child list, create, set
 * child, create child list item, edit, display and delete), a subclass fills the given view
 * parameters with the entity name and, where one is passed, the entity id and child name. Each
 * method receives the parameters to fill and returns the parameters to navigate with.
 */
package com.taldevia.javascript.applicationuireact.view;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.view.ViewParameterProvider;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;

public abstract class ReactViewParameterProvider extends ViewParameterProvider {
	
	/**
	 * Protected so only subclasses can be created.
	 */
	protected ReactViewParameterProvider() {
	}

	public abstract IViewParameters<?> fillViewParametersForList(IViewParameters<?> aViewParameters, String anEntityName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForChildList(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForCreate(IViewParameters<?> aViewParameters, String anEntityName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForSetChild(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForCreateChildListItem(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForEdit(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForDisplay(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception;

	/**
	 * Narrows the base method's return type to ReactViewParameters, so implementations must return
	 * the React parameter type.
	 */
	@Override
	public abstract ReactViewParameters fillViewParametersForDelete(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception;

}
