/*
 * Narrows the entity view contract so that views of a stored entity return an
 * ExistingEntityProcessor.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing;

import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.ExistingEntityProcessor;
import com.taldevia.javascript.applicationuireact.view.entity.IEntityView;

public interface IExistingEntityView extends IEntityView {

    public ExistingEntityProcessor getEditor();
}
