/*
 * Base panel that shows one field of a frontend entity as a title child named "name" and a value
 * child named "value". The constructor reads the view, entity, field name and displayTitle flag
 * from props. It then resolves the model entity and field through the FrontEndModel singleton and
 * runs loadLayout and init. Subclasses supply only buildValueView.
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
	
	/**
	 * Fields are assigned before init because init and buildValueView read modelEntity and
	 * modelField. Since init runs inside this constructor, a subclass override of buildValueView
	 * runs before the subclass's own field initializers and may rely only on state set here.
	 */
	public FieldView(def.js.Object aProps) throws Exception {
		super(aProps,false);
		this.view = (IReactView)props.$get("view");
		this.entity = (FrontendEntity)props.$get("entity");
		this.modelEntity = FrontEndModel.getInstance().getEntity(this.entity.getEntityName());
		this.modelField = this.modelEntity.getField((String)props.$get("fieldName"));
		this.displayTitle = (boolean)props.$get("displayTitle");
		this.model = new FieldStringModel(this.getEntity(), this.getModelField());
		this.loadLayout();
		this.init();
	}

	@Override
	public void componentDidMount() throws Exception {
		super.componentDidMount();
		// init runs again after mounting, so the title and value children are built a second time
		// at that point.
		this.init();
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

	public FrontEndModelField getModelField() {
		return modelField;
	}

	public FieldStringModel getModel() {
		return model;
	}

	@Override
	public void init() throws Exception {
		// The title text is looked up for the session language by entity and field name; when the
		// title is hidden, an Empty component still fills the "name" slot.
		if (this.displayTitle) {
			ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTitle("name",ReactStage.getStage().getLabelProvider().getFieldName(ReactSession.getSession().getLanguage(),this.modelEntity.getEntity().getName(), this.modelField.getField().getName())));			
		} else {
			ReactStage.getStage().getComponentProvider().addChild(this, new Empty("name"));
		}
		ReactStage.getStage().getComponentProvider().addChild(this, this.buildValueView("value"));
	}
	
	protected abstract ReactUIComponent buildValueView(String aComponentId) throws Exception;
}
