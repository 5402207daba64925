/*
 * Renders a paged table of entities and reads its owning panel from the "panel" prop. At
 * construction, and again whenever new props arrive, init() chooses between a page navigator and a
 * "no data" title based on the panel's provider. With data, the "navigator" slot gets the real
 * navigator and "no-data-label" gets an Empty. Without data the two are reversed, so both slots
 * get a child either way. The owning form calls refreshColumnHeaders after a sort.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.list.table.column.UITableColumn;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.list.table.NTableView;
import com.taldevia.javascript.applicationuireact.component.title.Title;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.IListComponent;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.column.NTableDisplayColumnField;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class NTableDisplayComponent extends NTableView<FrontendEntity> implements IListComponent
{
	private final NTableDisplayPanel panel;
	
	public NTableDisplayComponent(def.js.Object aProps) throws Exception
	{
		super(aProps);
		// The panel is cast out of the props that NTableDisplayPanel.createComponent sets under
		// "panel".
		this.panel = (NTableDisplayPanel)aProps.$get("panel");
		// Runs only after the panel is assigned, because init reads the panel's provider.
		init();
	}
	
	
	@Override
	public void init() throws Exception
	{
		super.init();
		
		if (this.panel.getProvider().hasData() == true)
		{
			ReactStage.getStage().getComponentProvider().addChild(this, this.panel.createPageNavigator("navigator", this));
			ReactStage.getStage().getComponentProvider().addChild(this, new Empty("no-data-label"));
		}
		else
		{
			ReactStage.getStage().getComponentProvider().addChild(this, new Empty("navigator"));
			
			// The label text is looked up for the session's language under the key "list.nodata".
			Title noDataLabel = ReactStage.getStage().getComponentProvider().buildTitle("no-data-label", ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), "list.nodata"));
			ReactStage.getStage().getComponentProvider().addChild(this, noDataLabel);
		}

	}

	/**
	 * The form draws again after a reload: the table then shows the reloaded rows.
	 */
	@Override
	public void componentWillReceiveProps(def.js.Object nextProps, def.js.Object nextContext) throws Exception
	{
		// Ignores nextProps and re-runs init, so the data-or-empty choice is made again from the
		// panel's current provider state.
		init();
	}

	@Override
	public NTableDisplayPanel getParentPanel()
	{
		return this.panel;
	}

	@Override
	public ReactUIComponent getAsComponent()
	{
		return this;
	}


	/**
	 * Reads the page count from the table's paginator.
	 */
	public long getPageCount()
	{
		return getTable().getPaginator().getNumberOfPage();
	}
	
	/**
	 * Only NTableDisplayColumnField columns are handled, so the action column is skipped. Each
	 * header is re-initialised and then added to aRefresh so the caller redraws it.
	 */
	public void refreshColumnHeaders(ArrayList<ReactUIComponent> aRefresh) throws Exception
	{
		for (UITableColumn<?, FrontendEntity> aColumn : getTable().getColumns())
		{
			if (aColumn instanceof NTableDisplayColumnField)
			{
				NTableDisplayColumnField aTableColumn = (NTableDisplayColumnField)aColumn;
				aTableColumn.getColumnHeader().init();
				aRefresh.add(aTableColumn.getColumnHeader());
			}
		}
	}
}
