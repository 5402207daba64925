/*
 * Renders a file-valued field as three parts: the file's type name, its size, and a link that
 * opens a detail form for the file. For image files, the link also holds a thumbnail that is
 * loaded asynchronously. init builds the link first so every branch can attach a "data" child to
 * it. It then adds the name and size texts to this component and adds the link last. When the
 * value or its inner data is null, empty placeholders keep the same "name", "size" and "data" ids.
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

    public FieldDisplayValueViewFileData(final def.js.Object aProps) throws Exception {
        super(aProps);
    }

    public void init() throws Exception {
        // The click handler asks the stage navigator to go from this field's view to a
        // FileDataDetailForm, keyed by entity name, entity id and field name. Any exception goes
        // to this component's error handler, so it does not escape the click.
        final Link aLink = new Link("link", "data", new ReactClickProcessor() {
            public void onClick(final ArrayList<ReactUIComponent> aRefresh) {
                try {
                    ReactStage.getStage().getNavigator().navigateTo(getView_2(), new FileDataDetailForm(getModelEntity().getEntity().getName(), getEntity().getEntityId(), getModelField().getField().getName()));
                } catch (Exception e) {
                    FieldDisplayValueViewFileData.this.error(e);
                }
            }
        });
        final FileData aValue = (FileData) getModelField().getValue(getEntity());
        if (aValue != null && aValue.getData() != null) {
            // The type comes from the file extension, and the "name" text shows that type's enum
            // name, not the file's own name.
            final FileType aFileType = FileType.getType(aValue.getExtension());
            ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("name", aFileType.name()));
            ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("size", FileUtil.getFileSize(aValue.getData().getData())));
            if (aFileType.getDataType() == FileDataType.IMAGE) {
                // The thumbnail bytes are fetched from the data manager by entity name, field name
                // and entity id rather than read from aValue. They are drawn at 50 by 50 inside
                // the link.
                final Promise<Uint8Array> aPromise = ReactSession.getSession().getDataManager().getImageData(getModelEntity().getEntity().getName(), getModelField().getField().getName(), getEntity().getEntityId());
                aPromise.then(new Consumer<Uint8Array>() {
                    public void accept(final Uint8Array aData) {
                        ReactStage.getStage().getComponentProvider().addChild(aLink, ReactStage.getStage().getComponentProvider().buildImageComponent("data", null, 50, 50, aData));
                        // Forces a re-render so the thumbnail added after the first render appears.
                        FieldDisplayValueViewFileData.this.forceUpdate();
                    }
                });
            } else {
                ReactStage.getStage().getComponentProvider().addChild(aLink, new Empty("data"));
            }
        } else {
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("name"));
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("size"));
            ReactStage.getStage().getComponentProvider().addChild(aLink, new Empty("data"));
        }
        // In the non-image and empty branches the link already has its "data" child here. In the
        // image branch that child is only attached when the promise resolves.
        ReactStage.getStage().getComponentProvider().addChild(this, aLink);
    }
}
