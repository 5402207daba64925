/*
 * Confirmation form for deleting a stored entity: it shows the entity read-only and removes it on
 * submit. The inherited constructors call createEditor, which here returns a DeleteProcessor from
 * EntityProcessorFactory, so getEditor can narrow the stored processor with a cast. init builds a
 * display view of the processor's entity. onSubmit asks the processor to delete and goes back from
 * its callback.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing.delete;

import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessorFactory;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.delete.DeleteProcessor;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import java.util.function.Consumer;

public class DeleteEntityForm extends ExistingEntityForm implements IDeleteEntityView {

    private static final Logger logger = Util.getLogger(DeleteEntityForm.class.getName());

    public DeleteEntityForm(String anEntityName, Integer anEntityId) throws Exception {
        super(anEntityName, anEntityId);
    }

    public DeleteEntityForm(ReactViewParameters aViewParameters) throws Exception {
        super(aViewParameters);
    }

    @Override
    protected String getDefaultPageIdentifier() {
        return EntityViewType.delete(getEntityName());
    }

    @Override
    public DeleteProcessor getEditor() {
        // The cast relies on createEditor, the source of the inherited processor, returning a
        // DeleteProcessor.
        return (DeleteProcessor) super.getEditor();
    }

    @Override
    protected DeleteProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception {
        return EntityProcessorFactory.createDeleteEditor(anEntityName, anEntityId);
    }

    @Override
    public void init() throws Exception {
        // Passes null instead of getFields(), so a field list supplied through view parameters
        // does not restrict this view.
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider()
                .buildTypeDisplayView(PARAMETER_TYPE, this, getEditor().getEntity(), null));
    }

    @Override
    public void onSubmit() throws Exception {
        // The view goes back only inside the delete callback. An exception there is printed and
        // logged because accept cannot throw checked exceptions.
        getEditor().delete(new Consumer<Void>() {
            @Override
            public void accept(Void data) {
                try {
                    back(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error(e.getMessage());
                }
            }
        });
    }

    @Override
    public void buildInteractionList() throws Exception {
    }
}
