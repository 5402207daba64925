/*
 * Shows a parent-reference field as the display text of the referenced entity, fetched by id
 * through the data manager's get. As in the foreign view, the destination entity name comes from
 * the model, the text is added as "value" when the promise resolves, and a re-render follows. A
 * null id gives an empty placeholder at once. Unlike the foreign view, this one has no colouring
 * and drops results that arrive too late.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

import def.js.Promise;

import java.util.function.Consumer;

public class FieldDisplayValueViewParent extends FieldDisplayValueView {

    public FieldDisplayValueViewParent(final def.js.Object aProps) throws Exception {
        super(aProps);
    }

    public void init() throws Exception {
        final Integer aValue = (Integer) getModelField().getValue(getEntity());
        if (aValue != null) {
            final Integer anEntityId = aValue;
            final String anEntityName = FrontEndModel.getInstance().getModel().getDestinationEntityName(getModelEntity().getEntity().getName(), getModelField().getField().getName());
            final Promise<FrontendEntity> aPromise = ReactSession.getSession().getDataManager().get(anEntityName, anEntityId);
            // The entity is captured by reference when the fetch starts and compared by identity
            // on resolve, so even an equal but different entity object counts as a change and the
            // result is dropped.
            final FrontendEntity aShownEntity = getEntity();
            aPromise.then(new Consumer<FrontendEntity>() {
                public void accept(final FrontendEntity anEntity) {
                    // A cell that shows another row meanwhile keeps that row's value.
                    if (aShownEntity != FieldDisplayValueViewParent.this.getEntity()) {
                        return;
                    }
                    try {
                        ReactStage.getStage().getComponentProvider().addChild(FieldDisplayValueViewParent.this, ReactStage.getStage().getComponentProvider().buildText("value", FrontEndModel.getInstance().display(anEntity)));
                        // Forces a re-render so the text added after the first render appears.
                        FieldDisplayValueViewParent.this.forceUpdate();
                    } catch (Exception ee) {
                        ReactStage.getStage().error(ee);
                    }
                }
            });
        } else {
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
        }
    }
}
