/*
 * Provides a list form whose list panel is an NTableDisplayPanel. createComponent builds the panel
 * with this form as its owner. After the inherited sort runs, sort() also re-initialises the
 * table's column headers so they are redrawn along with the rows. Each entity's magnet is a
 * horizontal MagnetView tied to this form.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.magnet.MagnetView;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.AbstractListForm;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class NTableDisplayForm extends AbstractListForm
{

	public NTableDisplayForm(String anEntityName) throws Exception
	{
		super(anEntityName);
	}


	public NTableDisplayForm(ReactViewParameters aViewParameters) throws Exception
	{
		super(aViewParameters);
	}


	/* (non-Javadoc)
	 * @see com.taldevia.javascript.applicationuireact.view.entity.action.list.AbstractListForm#getListPanel()
	 */
	@Override
	public NTableDisplayPanel getListPanel()
	{
		// Narrows the inherited panel to the table panel type by casting.
		return (NTableDisplayPanel)super.getListPanel();
	}


	/**
	 * @see com.taldevia.javascript.applicationuireact.view.entity.action.list.AbstractListForm#
	 *      createComponent(java.lang.String)
	 */
	@Override
	protected NTableDisplayPanel createComponent(String aComponentId) throws Exception
	{

		return new NTableDisplayPanel(aComponentId, this);
	}
	
	@Override
	public void sort(ArrayList<ReactUIComponent> aRefresh, String aFieldName) throws Exception
	{
		// The parent sort runs first; the headers are rebuilt after it so they reflect the new
		// sort state, and both sets of changes go into the same aRefresh list.
		super.sort(aRefresh, aFieldName);
		
		getListPanel().getComponent().refreshColumnHeaders(aRefresh);
	}


	@Override
	public void buildInteractionList() throws Exception
	{
		// Only delegates and adds no interactions of its own.
		super.buildInteractionList();
	}
	
	@Override
	public MagnetView createMagnet(String aComponentId, FrontendEntity anObject) throws Exception
	{
		// Builds a horizontal magnet for the given entity, with this form as its owner.
		MagnetView aMagnet = new MagnetView(aComponentId, this, anObject, Orientation.HORIZONTAL);
		return aMagnet;
	}
}
