/*
 * Table column that shows one field of a FrontendEntity, pairing a cached header with per-row
 * value cells. Cell content is delegated to the component provider's field display view, using the
 * form and field name. The header is an NTableDisplayColumnFieldHeader created on first request.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.column;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationuireact.component.list.table.column.NTableColumn;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.NTableDisplayForm;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.error.ErrorUtil;

@SuppressWarnings("static-access")
public class NTableDisplayColumnField implements NTableColumn<FrontendEntity> {

	private static final long serialVersionUID = 1L;

	private final NTableDisplayForm form;

	private final String entityName;

	private final String fieldName;

	/**
	 * Built lazily by buildHeader and reused afterwards; it stays null until the first successful
	 * build.
	 */
	private NTableDisplayColumnFieldHeader columnHeader = null;

	private final int width;

	public NTableDisplayColumnField(final NTableDisplayForm aForm,
			final String aEntityName, final String aFieldName)
			throws Exception {
		super();
		form = aForm;
		entityName = aEntityName;
		fieldName = aFieldName;
		// Every field column gets the same fixed width of 60.
		width = 60;
	}

	public NTableDisplayColumnFieldHeader getColumnHeader() {
		return columnHeader;
	}

	public int getWidth() {
		return width;
	}

	@Override
	public ReactUIComponent buildContent(final String aComponentId,
			final FrontendEntity aData) throws Exception {
		return ReactStage.getStage().getComponentProvider()
				.buildFieldDisplayValueView(aComponentId, form, aData,
						fieldName);
	}

	@Override
	public ReactUIComponent buildHeader(final String aComponentId) {
		// If construction throws, the form receives the error and a text cell with the message is
		// returned. columnHeader stays null, so the next call retries.
		if (columnHeader == null) {
			try {
				columnHeader = new NTableDisplayColumnFieldHeader(aComponentId, form,
						entityName, fieldName);
			} catch (final Exception e) {
				form.error(e);
				return ReactStage.getStage().getComponentProvider().buildText(aComponentId, ErrorUtil.getErrorMessage(e));
			}
		}
		return columnHeader;
	}
}
