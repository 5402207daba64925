/*
 * Detail view for one file-valued field of a stored entity. The entity is handled by a
 * DisplayProcessor, as in the other display forms. fieldName, taken from the constructor or the
 * field-name view parameter, selects which field init reads. init adds a name child and a data
 * child: the file type's name plus image bytes fetched asynchronously for images, or empty
 * placeholders. edit goes to the edit view of the whole entity.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing.display;

import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessorFactory;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.datatype.filedata.FileData;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.file.type.FileDataType;
import com.taldevia.javascript.util.file.type.FileType;

import def.js.Promise;
import def.js.Uint8Array;

import java.util.ArrayList;
import java.util.function.Consumer;

public class FileDataDetailForm extends ExistingEntityForm implements IDisplayEntityView {

    /**
     * Name of the field whose FileData value init reads. Every constructor sets it.
     */
    private final String fieldName;

    public FileDataDetailForm(String anEntityName, Integer anEntityId, String aFieldName) throws Exception {
        super(anEntityName, anEntityId);
        fieldName = aFieldName;
    }

    public FileDataDetailForm(ReactViewParameters aViewParameters) throws Exception {
        super(aViewParameters);

        fieldName = aViewParameters.getFieldName(true);
    }

    /**
     * Writes the entity name and id through the base helper, then the field name that the
     * parameter-based constructor reads as required.
     */
    public static void fillViewParameters(IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId,
            String aFieldName) throws Exception {
        ExistingEntityForm.fillViewParameters(aViewParameters, anEntityName, anEntityId);
        aViewParameters.setFieldName(aFieldName);
    }

    @Override
    protected String getDefaultPageIdentifier() {
        return EntityViewType.fileDataDetail(getEntityName());
    }

    @Override
    public DisplayProcessor getEditor() {
        return (DisplayProcessor) super.getEditor();
    }

    @Override
    protected DisplayProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception {
        return EntityProcessorFactory.createDisplayEditor(anEntityName, anEntityId);
    }

    @Override
    public void init() throws Exception {
        // The model's field descriptor extracts the value from the processor's entity. The cast
        // assumes fieldName refers to a FileData field.
        FileData aValue = (FileData) FrontEndModel.getInstance().getField(getEntityName(), fieldName).getValue(getEditor().getEntity());
        if (aValue != null) {
            // The file extension selects the FileType, and that type's name() is the text shown
            // under the name key.
            FileType aFileType = FileType.getType(aValue.getExtension());
            ReactStage.getStage().getComponentProvider().addChild(this,
                    ReactStage.getStage().getComponentProvider().buildText("name", aFileType.name()));
            // Only image types fetch bytes. For them the data child is added later inside the
            // promise callback, after the first render.
            if (aFileType.getDataType() == FileDataType.IMAGE) {
                // The bytes are requested by entity name, field name and id rather than read from
                // the FileData value itself.
                Promise<Uint8Array> aPromise = ReactSession.getSession().getDataManager().getImageData(getEntityName(), fieldName,
                        getEditor().getEntity().getEntityId());
                aPromise.then(new Consumer<Uint8Array>() {
                    @Override
                    public void accept(Uint8Array aData) {
                        ReactStage.getStage().getComponentProvider().addChild(FileDataDetailForm.this,
                                ReactStage.getStage().getComponentProvider().buildImageComponent("data", null, 0, 0, aData));
                        // Forces a re-render of the mounted form so the image added after the
                        // first render appears.
                        FileDataDetailForm.this.getApplicationForm().forceUpdate();
                    }
                });
            } else {
                // Non-image files get an empty placeholder under the data key, so that child is
                // still present.
                ReactStage.getStage().getComponentProvider().addChild(this, new Empty("data"));
            }
        } else {
            // When no file is stored, both the name and data keys get empty placeholders.
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("name"));
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("data"));
        }
    }

    @Override
    public void edit(ArrayList<ReactUIComponent> aRefresh) throws Exception {
        getViewNavigator().navigateToEdit(getEntityName(), getEditor().getEntity().getEntityId());
    }

    @Override
    public void onSubmit() throws Exception {
    }

    @Override
    public void buildInteractionList() throws Exception {
    }
}
