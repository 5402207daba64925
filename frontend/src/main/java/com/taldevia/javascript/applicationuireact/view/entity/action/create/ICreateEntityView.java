/*
 * Narrows the entity view contract so that create views return a CreateProcessor from getEditor.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.create;

import com.taldevia.javascript.applicationuireact.processor.entity.action.create.CreateProcessor;
import com.taldevia.javascript.applicationuireact.view.entity.IEntityView;

public interface ICreateEntityView extends IEntityView {

    public CreateProcessor getEditor();
}
