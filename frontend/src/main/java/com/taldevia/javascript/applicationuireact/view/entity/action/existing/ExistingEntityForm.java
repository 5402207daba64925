/*
 * Base class for forms that act on one already stored entity, identified by name and id. Each
 * constructor records an optional field list and calls the abstract createEditor, which subclasses
 * implement to choose the processor type. loadData hands loading to that processor. The transition
 * entity provider asks the processor for its entity on every call instead of capturing it, so it
 * reflects data loaded afterwards.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.ExistingEntityProcessor;
import com.taldevia.javascript.applicationuireact.view.entity.ReactEntityView;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionEntityProvider;

import java.util.function.Consumer;

public abstract class ExistingEntityForm extends ReactEntityView implements IExistingEntityView {

    /**
     * Created once during construction through createEditor. Subclasses narrow it with a cast in
     * their getEditor overrides.
     */
    private final ExistingEntityProcessor editor;

    private final String[] fields;

    protected ExistingEntityForm(String anEntityName, Integer anEntityId) throws Exception {
        this(anEntityName, anEntityId, null);
    }

    protected ExistingEntityForm(String anEntityName, Integer anEntityId, String[] aFields) throws Exception {
        super();
        fields = aFields;
        editor = createEditor(anEntityName, anEntityId);
    }

    protected ExistingEntityForm(ReactViewParameters aViewParameters) throws Exception {
        super(aViewParameters);

        // Reads the same entity name and id keys that fillViewParameters writes.
        fields = aViewParameters.getStringList("fields", false);
        editor = createEditor(aViewParameters.getEntityName(true), aViewParameters.getEntityId(true));
    }

    @Override
    public void loadData(Consumer<Void> after) throws Exception {
        editor.load(after);
    }

    public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId)
            throws Exception {
        aViewParameters.setEntityName(anEntityName);
        aViewParameters.setEntityId(anEntityId);
    }

    @Override
    public ExistingEntityProcessor getEditor() {
        return editor;
    }

    /**
     * Called during construction, before subclass fields are initialized. The implementations
     * shown use only their two arguments.
     */
    protected abstract ExistingEntityProcessor createEditor(String anEntityName, Integer aEntityId) throws Exception;

    public String[] getFields() {
        return fields;
    }
    
    @Override
    public TransitionEntityProvider<FrontendEntity> getTransitionEntityProvider() {
        return new TransitionEntityProvider<FrontendEntity>() {

            @Override
            public FrontendEntity getEntity() {
                return ExistingEntityForm.this.getEditor().getEntity();
            }
        };
    }
}
