/*
 * Displays a child collection field as a link that names how many child records exist. init
 * fetches the children asynchronously through the session's data manager and builds the link only
 * when they arrive, and it ignores the answer if the cell has moved to another entity meanwhile.
 * Clicking the link opens a list view of those children.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import def.js.Promise;

import java.util.ArrayList;
import java.util.function.Consumer;

public class FieldDisplayValueViewChildMultiple extends FieldDisplayValueView {

    public FieldDisplayValueViewChildMultiple(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    public void init() throws Exception {
        // The request runs asynchronously; init returns before any child exists, so the panel
        // starts empty.
        Promise<FrontendEntity[]> aPromise = ReactSession.getSession().getDataManager().getChilds(this.getModelEntity().getEntity().getName(), this.getEntity().getEntityId(), this.getModelField().getField().getName());
        // Captures the entity that this request is for, so the callback can compare it with the
        // one shown at that time.
        final FrontendEntity aShownEntity = getEntity();
        aPromise.then(new Consumer<FrontendEntity[]>() {
            @Override
            public void accept(FrontendEntity[] aChilds) {
                // A cell that shows another row meanwhile keeps that row's value.
                if (aShownEntity != FieldDisplayValueViewChildMultiple.this.getEntity()) {
                    return;
                }
                try {
                    if (aChilds != null) {
                        // The label uses the name of the entity the child field points to, taken
                        // from the model.
                        String aDestinationEntityName = FrontEndModel.getInstance().getModel().getDestinationEntityName(FieldDisplayValueViewChildMultiple.this.getModelEntity().getEntity().getName(), FieldDisplayValueViewChildMultiple.this.getModelField().getField().getName());
                        // Example: three children of a destination entity named "task" give the
                        // link text "3 task(s)".
                        ReactStage.getStage().getComponentProvider().addChild(FieldDisplayValueViewChildMultiple.this, ReactStage.getStage().getComponentProvider().buildLink("value", Util.getLength(aChilds) + " " + aDestinationEntityName + "(s)", new ReactClickProcessor() {
                            @Override
                            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
                                // Navigation passes the parent entity's name, its id and the child
                                // field name, so the list opens on this record's children.
                                FieldDisplayValueViewChildMultiple.this.getView().getViewNavigator().navigateToList(FieldDisplayValueViewChildMultiple.this.getModelEntity().getEntity().getName(), FieldDisplayValueViewChildMultiple.this.getEntity().getEntityId(), FieldDisplayValueViewChildMultiple.this.getModelField().getField().getName());
                            }
                        }));
                    } else {
                        // A null answer shows an Empty panel in the "value" slot instead of a
                        // link.
                        ReactStage.getStage().getComponentProvider().addChild(FieldDisplayValueViewChildMultiple.this, new Empty("value"));
                    }
                    // Forces a re-render so the child added after the first render appears.
                    FieldDisplayValueViewChildMultiple.this.forceUpdate();
                } catch (Exception e) {
                    // accept cannot throw checked exceptions, so any failure is handed to the
                    // stage's error handling.
                    ReactStage.getStage().error(e);
                }
            }
        });
    }

}
