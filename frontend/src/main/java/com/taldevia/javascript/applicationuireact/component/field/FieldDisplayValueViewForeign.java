/*
 * Shows a foreign-key field read-only. The field holds the integer id of a row in another entity.
 * That row is fetched asynchronously through the session's data manager and shown as text when the
 * promise resolves. A null id shows an empty child at once, with no lookup. If the destination
 * entity is flagged as a colored indicator, the fetched row's color also becomes the text
 * background.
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

	public FieldDisplayValueViewForeign(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		// The stored value is the referenced row's id, not the row itself.
		final Integer aValue = (Integer) getModelField().getValue(getEntity());
		if (aValue != null) {
			final Integer anEntityId = aValue;
			// The target entity is found in the model from this entity's name and the field's
			// name.
			final String anEntityName = FrontEndModel.getInstance().getModel().getDestinationEntityName(getModelEntity().getEntity().getName(), getModelField().getField().getName());
			final Promise<FrontendEntity> aPromise = ReactSession.getSession().getDataManager().getOrFacade(anEntityName, anEntityId);
			// Captured now so the callback can tell whether the component still shows the row the
			// lookup was made for.
			final FrontendEntity aShownEntity = getEntity();
			aPromise.then(new Consumer<FrontendEntity>() {
				@Override
				public void accept(FrontendEntity anEntity) {
					// A cell that shows another row meanwhile keeps that row's value.
					if (aShownEntity != FieldDisplayValueViewForeign.this.getEntity()) {
						return;
					}
					try {
						// The text is built whatever the promise resolved to; only the coloring
						// below needs a non-null row.
						final Text aText = ReactStage.getStage().getComponentProvider().buildText("value", FrontEndModel.getInstance().display(anEntity));
						if (anEntity != null) {
							FrontEndModelEntity aDestinationDescriptorEntity = FrontEndModel.getInstance().getEntity(anEntityName);
							// Coloring needs three things: the destination entity is flagged, the
							// row has a "color" value, and that value is not null.
							if (aDestinationDescriptorEntity.getEntity().isColoredIndicator()) {
								Color aColor = anEntity.getData().getColor("color");
								if (aColor != null) {
									aText.add(AttributeModifier.replace("style", new def.js.Object() {
										{
											$set("background-color", aColor.getHexa());
										}
									}));
								}
							}
						}
						ReactStage.getStage().getComponentProvider().addChild(FieldDisplayValueViewForeign.this, aText);
						// Forces a re-render so the text added after the first render appears.
						FieldDisplayValueViewForeign.this.forceUpdate();
					} catch (Exception e) {
						// accept cannot throw checked exceptions, so failures go to the stage's
						// error handler instead.
						ReactStage.getStage().error(e);
					}
				}
			});

		} else {
			// With no id there is nothing to fetch, so the empty child is added synchronously.
			ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
		}

	}
}
