/*
 * Creates a new entity for a parent's child field. The created entity's name comes from the model
 * lookup on the parent name and field. The base create flow then builds the blank entity, and the
 * parent id is set on it before the caller's callback runs.
 */
package com.taldevia.javascript.applicationuireact.processor.entity.action.create;

import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;

import java.util.function.Consumer;

public class CreateChildProcessor extends CreateProcessor {

	private final String parentEntityName;
	private final Integer parentEntityId;
	private final String childFieldName;

	public CreateChildProcessor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		// super must get the child entity's name, so the lookup happens inside the super call,
		// before the parent fields are assigned.
		super(FrontEndModel.getInstance().getModel().getDestinationEntityName(
				anEntityName, aChildFieldName));

		this.parentEntityName = anEntityName;
		this.parentEntityId = anEntityId;
		this.childFieldName = aChildFieldName;
	}

	public String getParentEntityName() {
		return parentEntityName;
	}

	public Integer getParentEntityId() {
		return parentEntityId;
	}

	public String getChildFieldName() {
		return childFieldName;
	}

	@Override
	public void load(final Consumer<Void> after) throws Exception {
		
		super.load(new Consumer<Void>() {

			@Override
			public void accept(Void t) {
				try {
					// Runs only after the base load has stored the new entity, so getEntity is set
					// here. An exception goes to the stage's error handler, and after is then not
					// called.
					FrontEndModel.getInstance().setParentId(
							parentEntityName,
							childFieldName,
							parentEntityId,
							getEntity());
					
					after.accept(t);
				}
				catch (Exception e) {
					ReactStage.getStage().error(e);
				}
			}
		});
	}
}
