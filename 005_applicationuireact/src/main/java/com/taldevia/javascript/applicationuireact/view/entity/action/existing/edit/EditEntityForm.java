/*
 * Shows one existing entity, chosen by entity name and id, for editing through an EditProcessor
 * that EntityProcessorFactory creates. init builds a type edit view from the editor's current
 * entity and the chosen fields, and adds it as this form's child. Submitting asks the editor to
 * validate. Only when validation calls back does the form navigate back.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing.edit;

import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessorFactory;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import java.util.function.Consumer;

public class EditEntityForm extends ExistingEntityForm implements IEditEntityView {

    private static final Logger logger = Util.getLogger(EditEntityForm.class.getName());

    public EditEntityForm(String anEntityName, Integer anEntityId) throws Exception {
        super(anEntityName, anEntityId);
    }

    public EditEntityForm(String anEntityName, Integer anEntityId, String[] aFields) throws Exception {
        super(anEntityName, anEntityId, aFields);
    }

    public EditEntityForm(ReactViewParameters aViewParameters) throws Exception {
        super(aViewParameters);
    }

    @Override
    protected String getDefaultPageIdentifier() {
        return EntityViewType.edit(getEntityName());
    }

    /**
     * Narrows the inherited editor to EditProcessor. The cast holds as long as the editor in use
     * is the one produced by createEditor below.
     */
    @Override
    public EditProcessor getEditor() {
        return (EditProcessor) super.getEditor();
    }

    @Override
    protected EditProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception {
        return EntityProcessorFactory.createEditEditor(anEntityName, anEntityId);
    }

    @Override
    public void init() throws Exception {
        // The child view reads getEditor().getCurrentEntity(), so the editor must already exist
        // and hold its entity before init runs.
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTypeEditView("type", this, getEditor().getCurrentEntity(), getFields()));
    }

    /**
     * Declared final, so subclasses change what submitting does by overriding submitForValidate
     * instead.
     */
    @Override
    public final void onSubmit() throws Exception {
        submitForValidate();
    }

    protected void submitForValidate() throws Exception {
        // back(null) runs only inside the callback given to validate, so leaving the form waits
        // until validation calls accept. Exceptions from back are printed and logged, not
        // rethrown.
        getEditor().validate(new Consumer<Void>() {
            @Override
            public void accept(Void data) {
                try {
                    EditEntityForm.this.back(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error(e.getMessage());
                }
            }
        });
    }

    /**
     * Left empty, so this form adds no buttons of its own.
     */
    @Override
    public void buildInteractionList() throws Exception {

    }
}
