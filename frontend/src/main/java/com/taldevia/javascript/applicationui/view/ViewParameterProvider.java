/*
 * Abstract hooks that fill an IViewParameters for each kind of entity view: list, child list,
 * create, set child, create child list item, edit, display and delete. Each hook gets the
 * parameters to fill and the entity name, and where needed the entity id and child field name, and
 * returns an IViewParameters. These argument sets follow the arrays that ViewProvider packs for
 * its views.
 */
package com.taldevia.javascript.applicationui.view;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;

public abstract class ViewParameterProvider {
	public abstract IViewParameters<?> fillViewParametersForList(IViewParameters<?> aViewParameters, String anEntityName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForChildList(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId,
			String aChildFieldName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForCreate(IViewParameters<?> aViewParameters, String anEntityName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForSetChild(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId,
			String aChildFieldName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForCreateChildListItem(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId,
			String aChildFieldName) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForEdit(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForDisplay(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId) throws Exception;

	public abstract IViewParameters<?> fillViewParametersForDelete(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId)
			throws Exception;
}
