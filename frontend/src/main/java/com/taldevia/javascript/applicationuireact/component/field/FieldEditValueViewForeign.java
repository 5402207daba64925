/*
 * Editor for a field that refers to another entity. init takes the destination entity name from
 * the model for this entity and field, asks the session's data manager for all entities of that
 * name, and adds a child only once the promise resolves. A non-empty result becomes a drop-down
 * choice selector. Its provider lists the entities, its displayer labels them, and its model maps
 * the field's stored integer id to and from an entity. An empty or null result is shown as a "No
 * values" text instead.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationmodel.Model;
import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.util.Util;

import def.js.Promise;

import java.util.TreeMap;
import java.util.function.Consumer;

public class FieldEditValueViewForeign extends FieldEditValueView {

	public FieldEditValueViewForeign(def.js.Object aProps) throws Exception {
		super(aProps);
	}

	@Override
	public void init() throws Exception {
		Promise<FrontendEntity[]> aPromise = ReactSession.getSession().getDataManager().getAllOrFacade(Model.getInstance().getDestinationEntityName(getEntity().getEntityName(), getModelField().getField().getName()));
		aPromise.then(new Consumer<FrontendEntity[]>() {

			public void accept(FrontendEntity[] anEntities) {
				if (!Util.isEmptyOrNull(anEntities)) {
					// Entities are keyed by id so the object model can turn a stored id back into
					// its entity; if two entities share an id, the later one is kept.
					TreeMap<Integer, FrontendEntity> anEntityMap = new TreeMap<Integer, FrontendEntity>();
					for (FrontendEntity anEntity : anEntities) {
						anEntityMap.put(anEntity.getEntityId(), anEntity);
					}
					// The provider gets the array, not the sorted map, so choices appear in the
					// order the data manager returned them.
					IChoiceProvider<FrontendEntity> aProvider = new FieldEditValueViewForeignChoiceProvider(anEntities);
					IChoiceDisplayer<FrontendEntity> aDisplayer = new FieldEditValueViewForeignChoiceDisplayer();
					ObjectModel<FrontendEntity> aModel = new FieldEditValueViewForeignObjectModel(getModelField(), anEntityMap, getEntity());
					ReactStage.getStage().getComponentProvider().addChild(FieldEditValueViewForeign.this, ReactStage.getStage().getComponentProvider().buildDropDownChoiceSelector("value", aProvider, null, aDisplayer, aModel, false));
				} else {
					ReactStage.getStage().getComponentProvider().addChild(FieldEditValueViewForeign.this, ReactStage.getStage().getComponentProvider().buildText("value", "No values"));
				}
				// The child arrives after the first render, so the view renders again to show it.
				forceUpdate();
			}
		});
	}
}
