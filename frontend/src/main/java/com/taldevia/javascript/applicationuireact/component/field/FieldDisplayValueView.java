/*
 * Displays one field of one entity as a panel. Props supply the view, the entity and the field
 * name, and the model descriptors for both are resolved once in the constructor before the layout
 * is loaded and init fills the panel. Subclasses override init to render particular value types.
 * When the props bring a different entity object, the panel clears its markup and runs init again.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;

public class FieldDisplayValueView extends ReactPanel {

    private final IReactView view;
    /**
     * Not final because componentWillReceiveProps swaps it when the cell is reused for another
     * row; the two descriptors stay fixed.
     */
    private FrontendEntity entity;
    private final FrontEndModelEntity descriptorEntity;
    private final FrontEndModelField descriptorField;

    public FieldDisplayValueView(def.js.Object aProps) throws Exception {
        super(aProps, false);
        this.view = (IReactView) props.$get("view");
        this.entity = (FrontendEntity) props.$get("entity");
        // The entity prop must be non-null and its entity name known to the front-end model, or
        // construction fails here.
        this.descriptorEntity = FrontEndModel.getInstance().getEntity(this.entity.getEntityName());
        this.descriptorField = this.descriptorEntity.getField((String) props.$get("fieldName"));

        // The layout is loaded before init, so children added by init land in a loaded layout.
        this.loadLayout();
        this.init();
    }
    
    /**
     * A list page shows other rows in the same mounted cells: the cell then shows its new entity.
     */
    @Override
    public void componentWillReceiveProps(def.js.Object nextProps, def.js.Object nextContext) throws Exception {
        // This compares object references: the same entity object passed again causes no rebuild,
        // while a different object always triggers one, even if its data is equal.
        if (nextProps.$get("entity") != this.entity) {
            this.entity = (FrontendEntity) nextProps.$get("entity");
            // Clearing first keeps the old row's children from piling up next to the new ones.
            getMarkup().clear();
            this.init();
        }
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
        // The field's string form is shown as text under the id "value"; a null value puts an
        // Empty panel in the same slot.
        String aValue = this.getModelField().getStringValue(this.getEntity());
        if (aValue != null) {
            ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildText("value", String.valueOf(aValue)));
        } else {
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
        }
    }

}
