/*
 * Narrows the generic view parameter provider for React views by redeclaring every fill method as
 * abstract. A concrete provider therefore has to supply all eight: list, child list, create, set
 * child, create child list item, edit, display and delete. Each method takes the parameters to
 * fill, plus the entity and link names and ids that the target view needs, and returns the
 * parameters to navigate with.
 */
package com.taldevia.javascript.applicationuireact.view;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.view.ViewParameterProvider;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;

public abstract class ReactViewParameterProvider extends ViewParameterProvider {

	/**
	 * Protected, so instances exist only through subclasses.
	 */
	protected ReactViewParameterProvider() {
		super();
	}
	
	@Override
	public abstract IViewParameters<?> fillViewParametersForList(IViewParameters<?> aViewParameters,String aEntityName) throws Exception;
	
	@Override
	public abstract IViewParameters<?> fillViewParametersForChildList(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId, String aChildName) throws Exception;
	
	@Override
	public abstract IViewParameters<?> fillViewParametersForCreate(IViewParameters<?> aViewParameters, String aChildEntityName) throws Exception;
	
	@Override
	public abstract IViewParameters<?> fillViewParametersForSetChild(IViewParameters<?> aViewParameters, String aChildEntityName, Integer aChildEntityId, String linkName) throws Exception;

	@Override
	public abstract IViewParameters<?> fillViewParametersForCreateChildListItem(IViewParameters<?> aViewParameters, String aChildEntityName, Integer aChildEntityId, String aLinkName) throws Exception;
	
	@Override
	public abstract IViewParameters<?> fillViewParametersForEdit(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId) throws Exception;

	@Override
	public abstract IViewParameters<?> fillViewParametersForDisplay(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId) throws Exception;
	
	/**
	 * Only delete narrows its return type covariantly to ReactViewParameters, so its callers
	 * receive React parameters without a cast.
	 */
	@Override
	public abstract ReactViewParameters fillViewParametersForDelete(IViewParameters<?> aViewParameters, String aEntityName, Integer anEntityId) throws Exception ;

}
