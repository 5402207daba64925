/*
 * A confirmation view for deleting one existing entity. The processor comes from the factory
 * through the createEditor override. init renders the entity read-only. onSubmit asks the
 * processor to delete and navigates back once it calls back.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing.delete;

import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessorFactory;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.delete.DeleteProcessor;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.logger.Logger;

import java.util.function.Consumer;

public class DeleteEntityForm extends ExistingEntityForm implements IDeleteEntityView {

	private static final Logger  logger = Logger.getLogger(DeleteEntityForm.class.getName()); 

	public DeleteEntityForm(String anEntityName, Integer anEntityId) throws Exception {
		
		super(anEntityName, anEntityId);
		
	}
	
	public DeleteEntityForm(ReactViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
	
	}

	@Override
	protected String getDefaultPageIdentifier() {
	
		return EntityViewType.delete(this.getEntityName());
		
	}
	
	/* ==========================
	 * Editor related
	 * ========================== */
	
	@Override
	public DeleteProcessor getEditor() {
		
		// The cast matches the DeleteProcessor that createEditor below returns.
		return (DeleteProcessor)super.getEditor();
		
	}

	@Override
	protected DeleteProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception {

		return EntityProcessorFactory.createDeleteEditor(anEntityName, anEntityId);
		
	}

	/* ==========================
	 * Init and do UI related stuff
	 * ========================== */

	@Override
	public void init() throws Exception {
		
		// Uses a display view rather than an edit view, and passes null so no field list limits
		// the entity shown.
		ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTypeDisplayView("type", this, this.getEditor().getEntity(), null));
			
		
	}

	@Override
	public void onSubmit() throws Exception {

		// back(null) runs only if the processor invokes this callback. Consumer.accept cannot
		// throw checked exceptions, so a failure from back is printed and logged, not passed on.
		getEditor().delete(new Consumer<Void>() {
			
			@Override
			public void accept(Void data) {
				try {
					back(null);
				} catch (Exception e) {
					e.printStackTrace();
					
					logger.error(e.getMessage());
				}
				
			}
			
		});
		
	}

	@Override
	public void buildInteractionList() throws Exception {


	}
	
}
