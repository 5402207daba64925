/*
 * A list component contract used by the React list views, adding its parent panel and component
 * form to the paging operations of IList.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list;

import com.taldevia.javascript.applicationui.component.list.IList;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.jsx.ReactUIComponent;

public interface IListComponent extends IList {

	/**
	 * The panel that holds this list.
	 */
	public ReactPanel getParentPanel();

	/**
	 * This list as a ReactUIComponent, for adding or refreshing it in the UI.
	 */
	public ReactUIComponent getAsComponent();
	
	@Override
	public long getRowCount();
	
	@Override
	public long getCurrentPage();

	@Override
	public void setCurrentPage(long aCurrentPage);

	@Override
	public long getItemsPerPage();

	@Override
	public void setItemsPerPage(long aItemsPerPage);
	
}
