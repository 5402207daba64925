/*
 * Base panel that renders the fields of one frontend entity as a vertical list. The constructor
 * reads the owning view, the entity and an optional field-name array from props. It resolves the
 * model entity by the entity's name and keeps the names that isFieldAccepted approves, which
 * subclasses may narrow. init then asks the abstract buildFieldView for one component per kept
 * name, collects them in a "fields" container and attaches it to this panel. init runs at
 * construction and again on mount.
 */
package com.taldevia.javascript.applicationuireact.component.type;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.Collection;

public abstract class TypeView extends ReactPanel {

    private final IReactView view;
    private final FrontendEntity entity;
    private final FrontEndModelEntity modelEntity;
    /**
     * Filled once in the constructor, in the order of the given names or of the model's visible
     * names.
     */
    private final ArrayList<String> fieldNames = new ArrayList<>();

    protected TypeView(def.js.Object aProps) throws Exception {
        super(aProps, false);
        this.view = (IReactView) props.$get("view");
        this.entity = (FrontendEntity) props.$get("entity");
        this.modelEntity = FrontEndModel.getInstance().getEntity(entity.getEntityName());
        String[] aFieldNames = (String[]) props.$get("fieldNames");
        // With no names supplied, or an empty array, every field the model marks visible is a
        // candidate, still subject to isFieldAccepted below.
        if (Util.isEmptyOrNull(aFieldNames)) {
            Collection<String> aFieldNameSet = modelEntity.getEntity().getVisibleFieldNames();
            aFieldNames = aFieldNameSet.toArray(new String[aFieldNameSet.size()]);
        }
        for (String aFieldName : aFieldNames) {
            // Subclass overrides of this hook already apply here, during construction.
            if (isFieldAccepted(aFieldName)) {
                fieldNames.add(aFieldName);
            }
        }
        this.loadLayout();
        this.init();
    }

    @Override
    public void componentDidMount() throws Exception {
        super.componentDidMount();
        // Each run of init builds a new container and hands it to addChild.
        init();
    }

    protected boolean isFieldAccepted(String aFieldName) throws Exception {
        FrontEndModelField aField = modelEntity.getField(aFieldName);
        // A field is accepted only when its right properties mark it visible.
        if (aField.getField().getProperties().getRightProperties().isVisible()) {
            return true;
        } else {
            return false;
        }
    }

    public IReactView getView() {
        return view;
    }

    public FrontendEntity getEntity() {
        return entity;
    }

    public FrontEndModelEntity getModelEntity() {
        return modelEntity;
    }

    public ArrayList<String> getFieldNames() {
        return fieldNames;
    }

    @Override
    public void init() throws Exception {
        ComponentList aComponentList = ReactStage.getStage().getComponentProvider().buildContainer("fields", Orientation.VERTICAL);
        for (String aFieldName : fieldNames) {
            // Fields are added without triggering an update; the list is initialized once
            // afterwards, on the next line. Every field view receives the same component id,
            // "field".
            aComponentList.addComponentWithoutUpdate(buildFieldView("field", entity, aFieldName));
        }
        aComponentList.init();
        ReactStage.getStage().getComponentProvider().addChild(this, aComponentList);
    }

    /**
     * Decides how one field of the entity is shown; the component id and entity are passed on to
     * the stage's component provider.
     */
    protected abstract ReactUIComponent buildFieldView(String aComponentId, FrontendEntity anEntity, String aFieldName) throws Exception;

}
