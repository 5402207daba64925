/*
 * Wraps an NTableDisplayComponent in a UIJSXComponent. The props it passes are this panel, its
 * data provider, a column list and a page size. The column list starts with one action column,
 * followed by one field column for each visible field of the form editor's entity. getForm and
 * getComponent narrow the inherited types by casting.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationuireact.component.list.table.column.NTableColumn;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.AbstractListPanel;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.IEntityListView;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.column.NTableDisplayColumnField;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.column.action.NTableDisplayColumnAction;
import com.taldevia.javascript.jsx.UIJSXComponent;
import com.taldevia.javascript.react.instance.ReactInstance;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.Collection;

public class NTableDisplayPanel extends AbstractListPanel
{

	public NTableDisplayPanel(String aComponentId, IEntityListView aForm) throws Exception
	{
		super(aComponentId, aForm);
		// init runs right after the superclass constructor, once the form is set.
		init();
	}

	@Override
	public NTableDisplayForm getForm()
	{
		return (NTableDisplayForm)super.getForm();
	}
	
	@Override
	public NTableDisplayComponent getComponent()
	{
		return (NTableDisplayComponent)super.getComponent();
	}

	@Override
	protected UIJSXComponent createComponent(String aComponentId) throws Exception
	{
		// NTableDisplayComponent reads "panel" from these props in its constructor. The remaining
		// keys go to the table it extends.
		return new UIJSXComponent(aComponentId, ReactInstance.fromClass(NTableDisplayComponent.class), new def.js.Object()
			{
				{
					$set("panel", NTableDisplayPanel.this);
					$set("dataprovider", NTableDisplayPanel.this.getProvider());
					$set("columns", NTableDisplayPanel.this.createTableColumnList());
					// Fixes the page size at three items, and the page count comes from the
					// paginator.
					$set("nbitemsperpage", 3);
				}
			});
	}

	private ArrayList<NTableColumn<FrontendEntity>> createTableColumnList() throws Exception
	{
		ArrayList<NTableColumn<FrontendEntity>> aColumnList = new ArrayList<NTableColumn<FrontendEntity>>();
				
		// The action column is added first, so it comes before every field column.
		aColumnList.add(new NTableDisplayColumnAction(getForm()));
		
		// Looks up the visible field names for the editor's entity. A null or empty result leaves
		// only the action column.
		Collection<String> aFieldNameList = FrontEndModel.getInstance().getModel().getVisibleFieldNames(getForm().getEditor().getEntityName());
		if (Util.isCollectionEmptyOrNull(aFieldNameList) == false)
		{
			for (String aFieldName : aFieldNameList)
			{
				// Each field column gets the form, the entity name and its own field name.
				NTableDisplayColumnField aColumn = new NTableDisplayColumnField(getForm(),
						getForm().getEditor().getEntityName(), aFieldName);
				aColumnList.add(aColumn);
			}
		}
		
		return aColumnList;
	}
}
