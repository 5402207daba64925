/*
 * Builds one column header of a custom table display: the field's translated title, a "sort" slot
 * and an empty "properties" slot. The title comes from the label provider for the session
 * language, entity and field. When sortable is set, the title is a link that asks the form to sort
 * on this field, and a sort arrow fills the "sort" slot. Otherwise a plain title and an Empty
 * placeholder fill those same slots.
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

  public NTableDisplayColumnFieldHeader(final String aComponentId, final NTableDisplayForm aForm, final String anEntityName,
      final String aFieldName) throws Exception {
    super(aComponentId);
    this.form = aForm;
    this.entityName = anEntityName;
    this.fieldName = aFieldName;
    // The label is looked up once, for the language current at construction, and kept in a final
    // field.
    this.title = ReactStage.getStage().getLabelProvider().getFieldName(ReactSession.getSession().getLanguage(), this.entityName, this.fieldName);
    if (aForm.isSortable()) {
    }
    this.sortable = false;
    // init runs as the last step, after every field it reads has been set.
    init();
  }

  @Override
  public void init() throws Exception {
    if (this.sortable) {
      ReactStage.getStage().getComponentProvider().addChild(this,
          ReactStage.getStage().getComponentProvider().buildLink("title", this.title, new ReactClickProcessor() {

            @Override
            public void onClick(final ArrayList<ReactUIComponent> aRefresh) throws Exception {
              // The arrow is rebuilt from the editor's state before form.sort is called with this
              // header's field name.
              checkSortImage();
              NTableDisplayColumnFieldHeader.this.form.sort(aRefresh, NTableDisplayColumnFieldHeader.this.fieldName);
            }
          }));
      checkSortImage();
    } else {
      // The Empty "sort" keeps the same child ids as the sortable branch, so the layout does not
      // depend on sortability.
      ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTitle("title", this.title));
      ReactStage.getStage().getComponentProvider().addChild(this, new Empty("sort"));
    }
    ReactStage.getStage().getComponentProvider().addChild(this, new Empty("properties"));
  }

  /**
   * Ascending shows ButtonKey.DOWN and anything else shows UP. The arrow is visible only when this
   * header's field equals the editor's sorted field name.
   */
  private void checkSortImage() {
    final ReactUIComponent aSortImage = ReactStage.getStage().getImageProvider().buildImageComponent("sort",
        this.form.getEditor().isSortedAscending() ? ButtonKey.DOWN : ButtonKey.UP);
    aSortImage.setVisible(Util.equals(this.fieldName, this.form.getEditor().getSortedFieldName()));
    ReactStage.getStage().getComponentProvider().addChild(this, aSortImage);
  }

}
