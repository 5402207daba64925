/*
 * Builds the form that creates a new entity, either on its own or as a child attached to a field
 * of an existing parent entity. Each constructor stores an optional field list and gets a
 * CreateProcessor from EntityProcessorFactory. It picks the child variant when a parent id and
 * child field name are supplied. loadData hands loading to the processor, and init then adds an
 * edit view built from the processor's entity and the field list. onSubmit asks the processor to
 * validate and goes back only from the validation callback.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.create;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessorFactory;
import com.taldevia.javascript.applicationuireact.processor.entity.action.create.CreateChildProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.create.CreateProcessor;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.ReactEntityView;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import java.util.function.Consumer;

public class CreateEntityForm extends ReactEntityView implements ICreateEntityView {

    private static final Logger logger = Util.getLogger(CreateEntityForm.class.getName());

    /**
     * Set once by a constructor. It is a CreateChildProcessor when the form was given a parent id
     * and child field name, and getDefaultPageIdentifier checks for that.
     */
    private final CreateProcessor editor;

    /**
     * Field names passed to the edit view in init. They come from the constructor argument or the
     * "fields" view parameter, and are null when the single-name or three-argument constructor is
     * used.
     */
    private final String[] fields;

    public CreateEntityForm(String anEntityName) throws Exception {
        this(anEntityName, null);
    }

    public CreateEntityForm(String anEntityName, String[] aFields) throws Exception {
        super();
        fields = aFields;
        // createEditor runs inside the constructor, so a subclass override executes before the
        // subclass's own fields are initialized and should use only its arguments.
        editor = createEditor(anEntityName);
    }

    public CreateEntityForm(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
        this(anEntityName, anEntityId, aChildFieldName, null);
    }

    public CreateEntityForm(String anEntityName, Integer anEntityId, String aChildFieldName, String[] aFields) throws Exception {
        super();
        fields = aFields;
        editor = createEditor(anEntityName, anEntityId, aChildFieldName);
    }

    public CreateEntityForm(ReactViewParameters aViewParameters) throws Exception {
        super(aViewParameters);

        fields = aViewParameters.getStringList("fields", false);
        // A "field-name" parameter selects the child variant, which also reads the entity id. The
        // parameters therefore match what the four-argument fillViewParameters writes.
        if (aViewParameters.hasValue("field-name")) {
            editor = createEditor(aViewParameters.getEntityName(true), aViewParameters.getEntityId(true),
                    aViewParameters.getFieldName(true));
        } else {
            editor = createEditor(aViewParameters.getEntityName(true));
        }
    }

    @Override
    public void loadData(Consumer<Void> after) throws Exception {
        editor.load(after);
    }

    public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName) throws Exception {
        aViewParameters.setEntityName(anEntityName);
    }

    /**
     * Writes the entity name, id and field name. Because the field name is set, the
     * parameter-based constructor later takes the child branch.
     */
    public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId,
            String aChildFieldName) throws Exception {
        aViewParameters.setEntityName(anEntityName);
        aViewParameters.setEntityId(anEntityId);
        aViewParameters.setFieldName(aChildFieldName);
    }

    @Override
    protected String getDefaultPageIdentifier() {
        // For a child processor, the page identifier combines the parent entity name and the child
        // field. Otherwise it uses the edited entity's name alone.
        if (getEditor() instanceof CreateChildProcessor) {
            CreateChildProcessor aProcessor = (CreateChildProcessor) getEditor();
            return EntityViewType.create(aProcessor.getParentEntityName(), aProcessor.getChildFieldName());
        } else {
            return EntityViewType.create(getEntityName());
        }
    }

    @Override
    public CreateProcessor getEditor() {
        return editor;
    }

    protected CreateProcessor createEditor(String anEntityName) throws Exception {
        return EntityProcessorFactory.createAddEditor(anEntityName);
    }

    protected CreateChildProcessor createEditor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
        return EntityProcessorFactory.createAddEditor(anEntityName, anEntityId, aChildFieldName);
    }
 
    @Override
    public void init() throws Exception {
        // Builds the edit view under the type parameter key for the processor's current entity,
        // restricted to fields, and attaches it as a child of this view.
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider()
                .buildTypeEditView(PARAMETER_TYPE, this, editor.getEntity(), fields));
    }

    @Override
    public final void onSubmit() throws Exception {
        submitForValidate();
    }

    protected void submitForValidate() throws Exception {
        // back(null) runs only from the validate callback. Exceptions from it are printed and
        // logged rather than rethrown, because Consumer.accept cannot throw checked exceptions.
        editor.validate(new Consumer<Void>() {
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
