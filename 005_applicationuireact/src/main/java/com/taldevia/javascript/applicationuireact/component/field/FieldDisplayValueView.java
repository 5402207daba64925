package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;

/**
 * Base read-only display of one field of an entity. The props must carry "view", "entity" and
 * "fieldName". Subclasses override init, which runs from this constructor, so an override must not
 * rely on fields declared in the subclass itself.
 */
public class FieldDisplayValueView extends ReactPanel {

  /**
   * View
   */
  private final IReactView view;

  /**
   * Entity
   */
  private final FrontendEntity entity;

  /**
   * Descriptor of the entity
   */
  private final FrontEndModelEntity descriptorEntity;

  /**
   * Field
   */
  private final FrontEndModelField descriptorField;

  /*----------------------------------------------------------------
   * Constructor(s).
   */

  /**
   * Constructor
   * 
   * @param aProps
   *          The properties
   */
  public FieldDisplayValueView(def.js.Object aProps) throws Exception {
    // Super
    super(aProps, false);
    // Initialize the referenced object(s)
    this.view = (IReactView)this.props.$get("view");
    // The entity must not be null, because its name is read on the next line.
    this.entity = (FrontendEntity)this.props.$get("entity");
    // The descriptor comes from the shared model singleton, keyed by the entity's name.
    this.descriptorEntity = FrontEndModel.getInstance().getEntity(this.entity.getEntityName());
    // The descriptor entity must be set first, since the field is looked up in it. The layout is
    // loaded before init, because init adds children to it.
    this.descriptorField = this.descriptorEntity.getField((String)this.props.$get("fieldName"));
    // Load the layout
    loadLayout();
    // Initialize the component
    init();
  }

  /*----------------------------------------------------------------
   * Getter(s).
   */

  /**
   * Retrieve the view.
   * 
   * @return the view
   */
  public IReactView getView() {
    return this.view;
  }

  /**
   * Retrieve the entity.
   * 
   * @return the entity.
   */
  public FrontendEntity getEntity() {
    return this.entity;
  }

  /**
   * Retrieve the entity descriptor.
   * 
   * @return descriptor
   */
  public FrontEndModelEntity getModelEntity() {
    return this.descriptorEntity;
  }

  /**
   * Retrieve the field descriptor
   * 
   * @return descriptor
   */
  public FrontEndModelField getModelField() {
    return this.descriptorField;
  }

  /*----------------------------------------------------------------
   * Public(s).
   */

  /**
   * Initialize the component.
   * 
   * @throws Exception
   */
  public void init() throws Exception {
    // Retrieve the entity value
    String aValue = getModelField().getStringValue(getEntity());
    // Exists ?
    if (aValue != null) {
      // Manage the field template
      ReactStage.getStage().getComponentProvider().addChild(
        this, 
        ReactStage.getStage().getComponentProvider().buildText("value", String.valueOf(aValue)));
    }
    else {
      // Empty string
      ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
    }
  }
}
