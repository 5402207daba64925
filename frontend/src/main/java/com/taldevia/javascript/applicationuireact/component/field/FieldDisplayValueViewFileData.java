/*
 * Displays a file field as its file type name, its size and a link. For image files the link wraps
 * a small thumbnail loaded asynchronously; for other files it wraps an Empty panel. Clicking the
 * link opens a detail form for the file. When there is no file, Empty panels fill the name, size
 * and link content slots.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.link.Link;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.display.FileDataDetailForm;
import com.taldevia.javascript.datatype.filedata.FileData;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.file.FileUtil;
import com.taldevia.javascript.util.file.type.FileDataType;
import com.taldevia.javascript.util.file.type.FileType;

import def.js.Promise;
import def.js.Uint8Array;

import java.util.ArrayList;
import java.util.function.Consumer;

public class FieldDisplayValueViewFileData extends FieldDisplayValueView {

    public FieldDisplayValueViewFileData(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    public void init() throws Exception {
        // The link is built first so that later steps can add content to it; it is attached to
        // this panel only at the end of init.
        final Link aLink = new Link("link", "data", new ReactClickProcessor() {
            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) {
                try {
                    // The detail form gets the entity name, entity id and field name, so it can
                    // load the file itself.
                    ReactStage.getStage().getNavigator().navigateTo(FieldDisplayValueViewFileData.this.getView(), new FileDataDetailForm(FieldDisplayValueViewFileData.this.getModelEntity().getEntity().getName(), FieldDisplayValueViewFileData.this.getEntity().getEntityId(), FieldDisplayValueViewFileData.this.getModelField().getField().getName()));
                } catch (Exception e) {
                    // A failed navigation is reported through the component's error handling, not
                    // thrown out of the click handler.
                    FieldDisplayValueViewFileData.this.error(e);
                }
            }
        });
        FileData aValue = (FileData) this.getModelField().getValue(this.getEntity());
        // Both the file value and its data must be present; a file object without data is shown
        // like a missing file.
        if (aValue != null && aValue.getData() != null) {
            // The type is derived from the file extension, and its enum name is what is shown in
            // the "name" slot.
            FileType aFileType = FileType.getType(aValue.getExtension());
            ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("name", aFileType.name()));
            // The size is computed from the raw bytes of the stored data.
            ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("size", FileUtil.getFileSize(aValue.getData().getData())));
            // Only image types fetch a thumbnail; any other type gets an Empty panel inside the
            // link.
            if (aFileType.getDataType() == FileDataType.IMAGE) {
                // The image bytes come from a separate request for this entity, field and id, not
                // from the loaded value.
                Promise<Uint8Array> aPromise = ReactSession.getSession().getDataManager().getImageData(this.getModelEntity().getEntity().getName(), this.getModelField().getField().getName(), this.getEntity().getEntityId());
                aPromise.then(new Consumer<Uint8Array>() {
                    @Override
                    public void accept(Uint8Array aData) {
                        // The thumbnail is drawn at 50 by 50 inside the link, under the id "data".
                        ReactStage.getStage().getComponentProvider().addChild(aLink, ReactStage.getStage().getComponentProvider().buildImageComponent("data", null, 50, 50, aData));
                        // Forces a re-render so the thumbnail added after the first render appears.
                        FieldDisplayValueViewFileData.this.forceUpdate();
                    }
                });
            } else {
                ReactStage.getStage().getComponentProvider().addChild(aLink, new Empty("data"));
            }
        } else {
            // Placeholders keep the "name", "size" and "data" slots filled, so the layout matches
            // the case with a file.
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("name"));
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("size"));
            ReactStage.getStage().getComponentProvider().addChild(aLink, new Empty("data"));
        }
        // The link joins the panel last, after its content has been set, apart from an image
        // thumbnail that may still arrive later.
        ReactStage.getStage().getComponentProvider().addChild(this, aLink);
    }

}
