/*
 * Narrows the inherited getEditor so edit views return an EditProcessor, as EditEntityForm does.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing.edit;

import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.IExistingEntityView;

public interface IEditEntityView extends IExistingEntityView {

    @Override
    EditProcessor getEditor();
}
