/*
 * Base panel that shows one entity field as a "name" slot and a "value" slot. The constructor
 * reads the view, the entity, the field name and the displayTitle flag from the React props. It
 * resolves the entity's and the field's model descriptions from the frontend model, loads the
 * layout, then calls init. init fills "name" with a localized field title or an Empty component,
 * then fills "value" with whatever the subclass's buildValueView returns. init runs in the
 * constructor and again in componentDidMount.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.field.model.FieldStringModel;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.jsx.ReactUIComponent;

public abstract class FieldView extends ReactPanel {

	private final IReactView view;

	private final FrontendEntity entity;

	private final FrontEndModelEntity modelEntity;

	private final FrontEndModelField modelField;

	private final boolean displayTitle;

	private final FieldStringModel model;

	public FieldView(def.js.Object aProps) throws Exception {
		super(aProps, false);
		view = (IReactView) props.$get("view");
		entity = (FrontendEntity) props.$get("entity");
		// The entity prop must be non-null, because its entity name selects the model description.
		modelEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());
		// The model field is found by the "fieldName" prop within the entity's model description.
		modelField = modelEntity.getField((String) props.$get("fieldName"));
		displayTitle = (Boolean) props.$get("displayTitle");
		model = new FieldStringModel(entity, modelField);
		loadLayout();
		// Because init is called from this constructor, a subclass override runs before that
		// subclass's own field initializers.
		init();
	}

	@Override
	public void componentDidMount() throws Exception {
		super.componentDidMount();
		// Second call to init, so the children are added once at construction and again on mount.
		init();
	}

	public IReactView getView_2() {
		return view;
	}

	public FrontendEntity getEntity() {
		return entity;
	}

	public FrontEndModelEntity getModelEntity() {
		return modelEntity;
	}

	public FrontEndModelField getModelField() {
		return modelField;
	}

	public FieldStringModel getModel() {
		return model;
	}

	public void init() throws Exception {
		if (displayTitle) {
			// The title text comes from the label provider, keyed by the session language, the
			// entity name and the field name.
			ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTitle("name", ReactStage.getStage().getLabelProvider().getFieldName(ReactSession.getSession().getLanguage(), modelEntity.getEntity().getName(), modelField.getField().getName())));
		} else {
			ReactStage.getStage().getComponentProvider().addChild(this, new Empty("name"));
		}
		// The subclass's value component is created with the id "value", which the editors also
		// use for their inputs.
		ReactStage.getStage().getComponentProvider().addChild(this, buildValueView("value"));
	}

	/**
	 * Subclasses return the component for the value slot, built with the given id.
	 */
	protected abstract ReactUIComponent buildValueView(String aComponentId) throws Exception;
}
