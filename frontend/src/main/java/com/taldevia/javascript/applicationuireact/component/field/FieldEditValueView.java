/*
 * Base panel for editing one field of one entity. The constructor reads the view, the entity and
 * the field name from the props. It then resolves the entity and field descriptors from the
 * front-end model, builds the layout and runs init. init adds the editor child; each field type
 * overrides it, and the base version adds a string editor. Subclasses reach the shared descriptors
 * through the getters and build models and converters with the factory helpers.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationmodel.field.typed.ModelFieldTyped;
import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationuireact.component.field.model.FieldConverter;
import com.taldevia.javascript.applicationuireact.component.field.model.FieldModel;
import com.taldevia.javascript.applicationuireact.component.field.model.FieldStringModel;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;

public class FieldEditValueView extends ReactPanel {

	private final IReactView view;

	private final FrontendEntity entity;

	private final FrontEndModelEntity descriptorEntity;

	private final FrontEndModelField descriptorField;

	public FieldEditValueView(def.js.Object aProps) throws Exception {
		super(aProps, false);
		view = (IReactView) props.$get("view");
		entity = (FrontendEntity) props.$get("entity");
		// The entity prop must be set; its entity name selects the descriptor entity.
		descriptorEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());
		// The fieldName prop picks the field descriptor out of that entity descriptor.
		descriptorField = descriptorEntity.getField((String) props.$get("fieldName"));
		loadLayout();
		// init runs from this constructor, so an override runs before the subclass constructor
		// body and must not rely on subclass fields.
		init();
	}

	@Override
	public void componentDidMount() throws Exception {
		super.componentDidMount();
		// init runs again once the component is mounted, after the constructor's earlier call.
		init();
	}

	public IReactView getView() {
		return view;
	}

	public FrontendEntity getEntity() {
		return entity;
	}

	public FrontEndModelEntity getModelEntity() {
		return descriptorEntity;
	}

	public FrontEndModelField getModelField() {
		return descriptorField;
	}

	@Override
	public void init() throws Exception {
		ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildEditString("value", new FieldStringModel(entity, descriptorField), 10));
	}

	/**
	 * Returns the same kind of FieldModel as createFieldModel, typed as ObjectModel for builders
	 * that take that type.
	 */
	protected <T> ObjectModel<T> createSimpleFieldModel() {
		return new FieldModel<>(getEntity(), getModelField());
	}

	protected <T> FieldModel<T> createFieldModel() {
		return new FieldModel<>(getEntity(), getModelField());
	}

	/**
	 * The cast requires the field to be a ModelFieldTyped; other field kinds fail here.
	 */
	protected <T> ITextFieldValueConverter<T> createFieldConverter() {
		return new FieldConverter<>((ModelFieldTyped) this.getModelField().getField());
	}

}
