/*
 * Base panel that renders one component per field of a frontend entity. The constructor reads the
 * view, the entity and the optional field names from the props, then resolves the entity's model
 * by name. It keeps only the names that isFieldAccepted allows, loads the layout and builds the
 * children in init, which runs again on mount. Subclasses decide the filter and supply
 * buildFieldView, which init calls once per kept name, in order.
 */
package com.taldevia.javascript.applicationuireact.component.type;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.Collection;

public abstract class TypeView extends ReactPanel
{
	private final IReactView view;
	private final FrontendEntity entity;
	private final FrontEndModelEntity modelEntity;
	/**
	 * Accepted field names, in the order given by the props or by the model's visible-field list;
	 * filled once in the constructor and read by init.
	 */
	private final ArrayList<String> fieldNames = new ArrayList<>();

	protected TypeView(def.js.Object aProps) throws Exception 
	{
		super(aProps,false);	
		view = (IReactView)props.$get("view");
		entity = (FrontendEntity)props.$get("entity");
		modelEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());
		String[] aFieldNames = (String[])props.$get("fieldNames");
		// No field names given: use the visible fields of the entity
		if (Util.isEmptyOrNull(aFieldNames))
		{
			Collection<String> aFieldNameSet = modelEntity.getEntity().getVisibleFieldNames();
			aFieldNames = aFieldNameSet.toArray(new String[aFieldNameSet.size()]);
		}
		// Filter
		for (String aFieldName : aFieldNames)
		{
			// isFieldAccepted is overridable and runs during construction, before any subclass
			// constructor body, so overrides see only the fields TypeView has set by this point.
			if (isFieldAccepted(aFieldName))
			{
				fieldNames.add(aFieldName);
			}
		}
		loadLayout();
		// Init
		init();
	}	
	@Override
	public void componentDidMount() throws Exception 
	{
		super.componentDidMount();
		// Init
		init();
	}
	protected boolean isFieldAccepted(String aFieldName) throws Exception
	{
		FrontEndModelField aField = modelEntity.getField(aFieldName);
		if (aField.getField().getProperties().getRightProperties().isVisible())
		{
			return true;
		}
		return false;
	}
	public IReactView getView_2() 
	{
		return view;
	}
	public FrontendEntity getEntity() 
	{
		return entity;
	}
	public FrontEndModelEntity getModelEntity() 
	{
		return modelEntity;
	}
	public ArrayList<String> getFieldNames() 
	{
		return fieldNames;
	}
	public void init() throws Exception 
	{
		// Field components are added with addComponentWithoutUpdate, and the list is initialised
		// once after the loop, before it is attached to this panel.
		ComponentList aComponentList = ReactStage.getStage().getComponentProvider().buildContainer("fields",Orientation.VERTICAL);
		for (String aFieldName : fieldNames)
		{
			aComponentList.addComponentWithoutUpdate(buildFieldView("field", entity, aFieldName));
		}
		aComponentList.init();
		ReactStage.getStage().getComponentProvider().addChild(this, aComponentList);
	}
	protected abstract ReactUIComponent buildFieldView(String aComponentId, FrontendEntity anEntity, String aFieldName) throws Exception;
}
