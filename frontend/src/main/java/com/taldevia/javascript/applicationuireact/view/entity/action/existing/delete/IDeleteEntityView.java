/*
 * Further narrows the existing-entity view contract so that delete views return a DeleteProcessor
 * from getEditor.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing.delete;

import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.delete.DeleteProcessor;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.IExistingEntityView;

public interface IDeleteEntityView extends IExistingEntityView {

    public DeleteProcessor getEditor();
}
