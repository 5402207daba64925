/*
 * An edit form for an existing entity. The factory builds an EditProcessor through the
 * createEditor override. init renders an edit view over the processor's current entity, restricted
 * to the configured fields. Submitting validates through the processor, and the callback navigates
 * back.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing.edit;

import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessorFactory;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.logger.Logger;

import java.util.function.Consumer;

public class EditEntityForm extends ExistingEntityForm implements IEditEntityView {

	private static final Logger  logger = Logger.getLogger(EditEntityForm.class.getName()); 

	public EditEntityForm(String anEntityName, Integer anEntityId) throws Exception {
		
		super(anEntityName, anEntityId);
		
	}
	
	/**
	 * Passes the field list up, and init reads it again through getFields.
	 */
	public EditEntityForm(String anEntityName, Integer anEntityId, String[] aFields) throws Exception {
		
		super(anEntityName, anEntityId, aFields);
		
	}
	
	public EditEntityForm(ReactViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
	
	}

	@Override
	protected String getDefaultPageIdentifier() {
	
		return EntityViewType.edit(this.getEntityName());
		
	}
	
	/* ==========================
	 * Editor related
	 * ========================== */
	
	@Override
	public EditProcessor getEditor() {
		
		return (EditProcessor)super.getEditor();
		
	}

	@Override
	protected EditProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception {

		return EntityProcessorFactory.createEditEditor(anEntityName, anEntityId);
		
	}

	/* ==========================
	 * Init and do UI related stuff
	 * ========================== */

	@Override
	public void init() throws Exception {

		// Binds the edit view to getCurrentEntity rather than getEntity, and limits it to
		// getFields.
		ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTypeEditView("type", this, this.getEditor().getCurrentEntity(), this.getFields()));

	}

	/**
	 * Final, so subclasses override submitForValidate to change what submit does.
	 */
	@Override
	public final void onSubmit() throws Exception {

		submitForValidate();
		
	}
	
	protected void submitForValidate() throws Exception {

		// Unlike the create form, this callback always navigates back and makes no success-view
		// check. Errors from back are printed and logged, since accept cannot throw checked
		// exceptions.
		this.getEditor().validate(new Consumer<Void>() {
			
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
