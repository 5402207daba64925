/*
 * A form view for creating a new entity, either standalone by entity name or as a child under a
 * field of an existing parent. Every constructor picks one of two factory-built processors, and
 * the processor held in editor then drives loading, rendering and validation. loadData hands its
 * callback to the processor. init renders an edit view over the processor's entity, limited to
 * fields when given. onSubmit routes through submitForValidate, whose callback navigates back
 * after validation.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.create;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessorFactory;
import com.taldevia.javascript.applicationuireact.processor.entity.action.create.CreateChildProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.create.CreateProcessor;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.ReactEntityView;
import com.taldevia.javascript.applicationuireact.view.form.ISuccessView;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.logger.Logger;

import java.util.function.Consumer;

public class CreateEntityForm extends ReactEntityView implements ICreateEntityView {

	private static final Logger  logger = Logger.getLogger(CreateEntityForm.class.getName()); 

	
	/**
	 * Set once in each constructor; a CreateChildProcessor when a parent id and child field name
	 * are given, otherwise a plain CreateProcessor.
	 */
	private final CreateProcessor     editor;

	/**
	 * Names of the fields to show in the edit view; null when no field list was given.
	 */
	private final String[]      fields;
	
	/**
	 * Chains to the two-argument constructor with a null field list.
	 */
	public CreateEntityForm(String anEntityName) throws Exception {

		this(anEntityName, null);
		
	}
	
	public CreateEntityForm(String anEntityName, String[] aFields) throws Exception {
		super();
		
		this.fields = aFields;
		
		this.editor = createEditor(anEntityName);
		
	}

	public CreateEntityForm(String anEntityName, String[] aFields, ReactViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
		
		this.fields = aFields;
		
		this.editor = createEditor(anEntityName);
		
	}

	/**
	 * Chains with a null field list, so the child edit view is built without a field restriction.
	 */
	public CreateEntityForm(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		
		this(anEntityName, anEntityId, aChildFieldName, null);
		
	}
	
	/**
	 * Has no explicit super call, so the superclass no-argument constructor runs, as in the
	 * two-argument constructor.
	 */
	public CreateEntityForm(String anEntityName, Integer anEntityId, String aChildFieldName, String[] aFields) throws Exception {
		
		this.fields = aFields;
		
		this.editor = createEditor(anEntityName, anEntityId, aChildFieldName);
		
	}
	
	/**
	 * Reads the optional "fields" list. The editor kind then depends only on whether "field-name"
	 * has a value: with it, a child editor is built from entity name, id and field name; without
	 * it, a plain editor is built from the entity name alone.
	 */
	public CreateEntityForm(ReactViewParameters aViewParameters) throws Exception {
		super(aViewParameters);
		
		this.fields = aViewParameters.getStringList("fields", false);
		
		if (aViewParameters.hasValue("field-name")) {
			this.editor = createEditor(aViewParameters.getEntityName(true), aViewParameters.getEntityId(true), aViewParameters.getFieldName(true));
		} else {
			this.editor = createEditor(aViewParameters.getEntityName(true));
		}

	}
	
	/* ==========================
	 * Init js or java
	 * ========================== */

	@Override
	public void loadData(Consumer<Void> after) throws Exception {

		this.editor.load(after);
		
	}

	/* ==========================
	 * Static stuff for view
	 * ========================== */

	public static void fillViewParameters(final IViewParameters<?> aViewParameters, String anEntityName) throws Exception {
		
		aViewParameters.setEntityName(anEntityName);
		
	}

	/**
	 * Writes the same three values the child-creation constructor takes: entity name, parent id
	 * and child field name.
	 */
	public static void fillViewParameters(final IViewParameters<?> aViewParameters, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		
		aViewParameters.setEntityName(anEntityName);
		aViewParameters.setEntityId(anEntityId);
		aViewParameters.setFieldName(aChildFieldName);
		
	}
	
	@Override
	protected String getDefaultPageIdentifier() {
	
		// A child editor yields an identifier built from the parent entity name and child field
		// name; any other editor uses this view's entity name.
		if (getEditor() instanceof CreateChildProcessor) {
			
			CreateChildProcessor aProcessor = (CreateChildProcessor)getEditor();
			
			return EntityViewType.create(aProcessor.getParentEntityName(), aProcessor.getChildFieldName());
			
		} else {
			
			return EntityViewType.create(this.getEntityName());
			
		}
		
	}
	/* ==========================
	 * Editor related
	 * ========================== */
	
	@Override
	public CreateProcessor getEditor() {
		
		return this.editor;
		
	}

	protected CreateProcessor createEditor(String anEntityName) throws Exception {
		
		return EntityProcessorFactory.createAddEditor(anEntityName);
		
	}

	protected CreateChildProcessor createEditor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		
		return EntityProcessorFactory.createAddEditor(anEntityName, anEntityId, aChildFieldName);
		
	}

	/* ==========================
	 * Init and do UI related stuff
	 * ========================== */

	@Override
	public void init() throws Exception {

		// Adds one child, an edit view keyed "type", bound to the processor's entity and limited
		// to fields.
		ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider().buildTypeEditView("type", this, this.editor.getEntity(), this.fields));

	}
	
	/**
	 * Final, so subclasses change submit behaviour by overriding submitForValidate instead.
	 */
	@Override
	public final void onSubmit() throws Exception {
		
		submitForValidate();
		
	}
	
	protected void submitForValidate() throws Exception {
		
		// Navigation back happens only when the editor invokes the callback after validation,
		// and not for an ISuccessView, whose submit action already shows the success page.
		// Consumer.accept cannot throw checked exceptions, so failures from back() are logged
		// here.
		this.editor.validate(new Consumer<Void>() {
			
			@Override
			public void accept(Void data) {
				try {
					if (!(CreateEntityForm.this instanceof ISuccessView)) {
						back(null);
					}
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
