/*
 * Table column that gives each FrontendEntity row a horizontal strip of actions from the form. The
 * header is a title with empty text, so the column shows no caption. Content is rebuilt for each
 * row from that row's entity.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.column.action;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.list.table.column.NTableColumn;
import com.taldevia.javascript.applicationuireact.component.magnet.ActionMagnet;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.NTableDisplayForm;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class NTableDisplayColumnAction implements NTableColumn<FrontendEntity> {

	private static final long serialVersionUID = 1L;

	private final NTableDisplayForm form;

	public NTableDisplayColumnAction(final NTableDisplayForm aForm) {
		super();
		form = aForm;
	}

	@Override
	public ReactUIComponent buildHeader(final String aComponentId) {
		return ReactStage.getStage().getComponentProvider().buildTitle(aComponentId, "");
	}

	@Override
	public ReactUIComponent buildContent(final String aComponentId,
			final FrontendEntity aData) throws Exception {
		// A new ActionMagnet is created for every row, bound to the form and that row's entity.
		// Its init runs before returning, so the caller receives an initialized component.
		final ActionMagnet anActionMagnet = new ActionMagnet(aComponentId,
				form, aData, Orientation.HORIZONTAL);
		anActionMagnet.init();
		return anActionMagnet;
	}

}
