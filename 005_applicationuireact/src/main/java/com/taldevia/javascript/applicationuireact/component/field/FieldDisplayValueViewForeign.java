/*
 * Shows a foreign-key field as the display text of the entity it points to. The stored value is
 * the referenced id, and the destination entity name is looked up in the model from this entity
 * and field. The data manager's getOrFacade promise supplies the entity, whose display text is
 * added as "value" once it resolves. A null id adds an empty "value" placeholder at once instead.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.text.Text;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.datatype.color.Color;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

import def.js.Promise;

import java.util.function.Consumer;

public class FieldDisplayValueViewForeign extends FieldDisplayValueView {

    public FieldDisplayValueViewForeign(final def.js.Object aProps) throws Exception {
        super(aProps);
    }

    public void init() throws Exception {
        final Integer aValue = (Integer) getModelField().getValue(getEntity());
        if (aValue != null) {
            final Integer anEntityId = aValue;
            final String anEntityName = FrontEndModel.getInstance().getModel().getDestinationEntityName(getModelEntity().getEntity().getName(), getModelField().getField().getName());
            final Promise<FrontendEntity> aPromise = ReactSession.getSession().getDataManager().getOrFacade(anEntityName, anEntityId);
            aPromise.then(new Consumer<FrontendEntity>() {
                public void accept(final FrontendEntity anEntity) {
                    try {
                        // The text is built before the null check, so a null resolved entity still
                        // gets a text from display, only without colouring.
                        final Text aText = ReactStage.getStage().getComponentProvider().buildText("value", FrontEndModel.getInstance().display(anEntity));
                        if (anEntity != null) {
                            final FrontEndModelEntity aDestinationDescriptorEntity = FrontEndModel.getInstance().getEntity(anEntityName);
                            // Colour is applied only when the destination entity type is flagged
                            // as a coloured indicator and the entity has a non-null "color" value.
                            // The text's style is then replaced with a background colour in the
                            // colour's hexa form.
                            if (aDestinationDescriptorEntity.getEntity().isColoredIndicator()) {
                                final Color aColor = anEntity.getData().getColor("color");
                                if (aColor != null) {
                                    aText.add(AttributeModifier.replace("style", new def.js.Object() {{
                                        $set("background-color", aColor.getHexa());
                                    }}));
                                }
                            }
                        }
                        ReactStage.getStage().getComponentProvider().addChild(FieldDisplayValueViewForeign.this, aText);
                        // Forces a re-render so the text added after the first render appears.
                        FieldDisplayValueViewForeign.this.forceUpdate();
                    } catch (Exception ee) {
                        // This callback runs after init has returned and cannot throw a checked
                        // exception, so errors are reported through the stage.
                        ReactStage.getStage().error(ee);
                    }
                }
            });
        } else {
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
        }
    }
}
