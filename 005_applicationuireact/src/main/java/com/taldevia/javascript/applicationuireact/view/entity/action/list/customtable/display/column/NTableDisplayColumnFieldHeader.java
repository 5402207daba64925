/*
 * Builds the header cell for one entity field column of the display table: a localized title plus
 * named slots for a sort indicator and properties. The title comes from the stage's label
 * provider, keyed by the session language, entity name and field name. Sorting is wired through
 * the form: a clickable title would rebuild the sort image and call form.sort, and checkSortImage
 * reads the sort direction and sorted field from the form's editor. init runs once, from the
 * constructor, after every field is set.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.column;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.customtable.display.NTableDisplayForm;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;

public class NTableDisplayColumnFieldHeader extends ReactPanel {

	private final NTableDisplayForm form;

	private final String entityName;

	private final String fieldName;

	private final String title;

	private final boolean sortable;

	public NTableDisplayColumnFieldHeader(final String aComponentId,
			final NTableDisplayForm aForm,
			final String anEntityName, final String aFieldName)
			throws Exception {
		super(aComponentId);
		form = aForm;
		entityName = anEntityName;
		fieldName = aFieldName;
		// Resolved once here; both branches of init reuse the stored string.
		title = ReactStage
				.getStage()
				.getLabelProvider()
				.getFieldName(ReactSession.getSession().getLanguage(),
						entityName, fieldName);
		// sorting from the header is disabled regardless of the form setting
		sortable = form.isSortable() ? false : false;
		init();
	}

	public void init() throws Exception {
		if (sortable) {
			ReactStage.getStage().getComponentProvider()
					.addChild(
							this,
							ReactStage.getStage().getComponentProvider().buildLink("title", title,
									new ReactClickProcessor() {
										
										@Override
										public void onClick(ArrayList<ReactUIComponent> aRefresh)
												throws Exception {
											// The sort image is rebuilt from the editor's state
											// before form.sort runs with the refresh list.
											checkSortImage();
											form.sort(aRefresh, fieldName);
										}
									}));
			checkSortImage();
		} else {
			// Because sortable is false, this branch always runs: a plain title, plus an Empty
			// that keeps the sort slot present without an image.
			ReactStage.getStage().getComponentProvider().addChild(this,
					ReactStage.getStage().getComponentProvider().buildTitle("title", title));
			ReactStage.getStage().getComponentProvider().addChild(this, new Empty("sort"));
		}
		ReactStage.getStage().getComponentProvider().addChild(this, new Empty("properties"));
	}

	private void checkSortImage() {
		// Ascending shows the DOWN key and descending the UP key. The image stays hidden unless
		// this column's field equals the editor's sorted field name, compared with Util.equals.
		final ReactUIComponent aSortImage = ReactStage.getStage().getImageProvider()
				.buildImageComponent(
						"sort",
						form.getEditor().isSortedAscending() ? ButtonKey.DOWN
								: ButtonKey.UP);
		aSortImage
				.setVisible(Util.equals(fieldName, form.getEditor()
						.getSortedFieldName()));
		ReactStage.getStage().getComponentProvider().addChild(this, aSortImage);
	}

}
