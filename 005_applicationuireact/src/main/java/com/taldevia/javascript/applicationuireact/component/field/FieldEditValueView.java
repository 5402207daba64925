/*
 * Base panel for editing one field of an entity. The constructor reads the view, entity and field
 * name from the props and resolves the entity and field descriptors through the front-end model.
 * It then loads the layout and calls init, which subclasses override to add their own input under
 * the id "value"; the default adds a string editor. The create methods give subclasses models and
 * a converter bound to this entity and field.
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

    public FieldEditValueView(final def.js.Object aProps) throws Exception {
        super(aProps, false);
        view = (IReactView) props.$get("view");
        entity = (FrontendEntity) props.$get("entity");
        // The entity descriptor is found by the entity's own name, so the props must carry a
        // non-null "entity". The field descriptor is then taken from it by the "fieldName" prop.
        descriptorEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());
        descriptorField = descriptorEntity.getField((String) props.$get("fieldName"));
        // The fields are set before loadLayout and init run, because subclass overrides of init
        // read them through the getters.
        loadLayout();
        init();
    }

    public void componentDidMount() throws Exception {
        super.componentDidMount();
        // init runs a second time here after mounting, so each init override is called twice per
        // component: once from the constructor and once on mount, each time adding a "value"
        // child.
        init();
    }

    public IReactView getView_2() {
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

    public void init() throws Exception {
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildEditString("value", new FieldStringModel(entity, descriptorField), 10));
    }

    /**
     * Both createSimpleFieldModel and createFieldModel return a FieldModel over the same entity
     * and field; they differ only in their declared return type.
     */
    protected <T> ObjectModel<T> createSimpleFieldModel() {
        return new FieldModel<>(getEntity(), getModelField());
    }

    protected <T> FieldModel<T> createFieldModel() {
        return new FieldModel<>(getEntity(), getModelField());
    }

    protected <T> ITextFieldValueConverter<T> createFieldConverter() {
        // The field is cast to ModelFieldTyped, so this converter suits only fields whose
        // descriptor is of that type.
        return new FieldConverter<>((ModelFieldTyped) getModelField().getField());
    }
}
