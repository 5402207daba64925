/*
 * Wraps the application's Model and Workflow in one shared front-end model whose entity wrappers
 * are keyed by lowercased name. initialize builds the instance once, after Model and Workflow have
 * their instances, and reload discards and rebuilds it. Callers then reach entities and fields
 * through getEntity and getField, while display, extractFromPattern and setParentId pick the
 * entity wrapper and hand the work to FrontEndModelEntity or FrontEndModelField.
 */
package com.taldevia.javascript.applicationfrontend.model;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationmodel.Model;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationworkflow.Workflow;
import com.taldevia.javascript.util.logger.Logger;

import java.util.TreeMap;

public class FrontEndModel
{
	public static final Logger logger = Logger.getLogger(FrontEndModel.class.getName());
	
	/**
	 * Stays null until createModel succeeds, so getInstance returns null before initialize and
	 * after a failed reload.
	 */
	private static FrontEndModel MODEL = null;
	
	private final Model model;
	private final Workflow workflow;
	/**
	 * Keyed by lowercased name, so two entity names differing only in case share one key and the
	 * later one replaces the earlier.
	 */
	private final TreeMap<String,FrontEndModelEntity> entities = new TreeMap<>();
	
	private FrontEndModel(Model aModel,Workflow aWorkflow) throws Exception
	{
		model=aModel;
		workflow=aWorkflow;
		for(ModelEntity anEntity:aModel.getEntities().values())	addEntity(anEntity);
	}

	public Model getModel() {
		return model;
	}

	public Workflow getWorkflow() {
		return workflow;
	}

	public static void initialize() throws Exception
	{
		if(MODEL==null) MODEL=createModel();
	}

	/**
	 * Builds the shared instance again, from the Model and Workflow in place after their reload.
	 */
	public static void reload() throws Exception
	{
		// Clearing first is what forces initialize to build again; if createModel throws, the
		// instance is left null.
		MODEL=null;
		initialize();
	}
	
	/**
	 * Model is checked before Workflow, and the exception names whichever instance is missing.
	 */
	private static FrontEndModel createModel() throws Exception
	{
		if(Model.getInstance()!=null)
		{
			if(Workflow.getInstance()!=null)
				return new FrontEndModel(Model.getInstance(),Workflow.getInstance());
			else
				throw new Exception("Workflow not yet initialized");
		}
		else
			throw new Exception("Model not yet initialized");
	}
	
	public static FrontEndModel getInstance()
	{
		return MODEL;
	}

	public TreeMap<String, FrontEndModelEntity> getEntities() {
		return entities;
	}
	
	public FrontEndModelEntity getEntity(String anEntityName) throws Exception
	{
		// Lowercasing matches the keys, so Customer, CUSTOMER and customer find the same entity;
		// an unknown name throws instead of returning null.
		if(entities.containsKey(anEntityName.toLowerCase())) return entities.get(anEntityName.toLowerCase());
		else
			throw new Exception("Unknown entity("+anEntityName+")");
	}
	
	protected void addEntity(ModelEntity anEntity) throws Exception
	{
		FrontEndModelEntity aFrontEndModelEntity=new FrontEndModelEntity(this,anEntity);
		entities.put(anEntity.getName().toLowerCase(), aFrontEndModelEntity);
	}

	public FrontEndModelField getField(String anEntityName,String aFieldName) throws Exception
	{
		FrontEndModelEntity anEntity=getEntity(anEntityName);
		FrontEndModelField aField=anEntity.getField(aFieldName);
		return aField;
	}
	
	public void setParentId(String anEntityName,String aChildFieldName,Integer aParentEntityId,FrontendEntity aChild) throws Exception
	{
		// The Model maps this entity and child field to the entity on the other side of the
		// relation and to its field pointing back to the parent, and the parent id is written into
		// the child through that field.
		FrontEndModelEntity anEntity=getEntity(getModel().getDestinationEntityName(anEntityName,aChildFieldName));
		FrontEndModelField aField=anEntity.getField(getModel().getChildToParentFieldName(anEntityName,aChildFieldName));
		aField.setValue(aChild, aParentEntityId);
	}
	
	public String display(FrontendEntity anEntity) throws Exception
	{
		String anEntityName=anEntity.getEntityName();
		FrontEndModelEntity aModelEntity=getEntity(anEntityName);		
		return aModelEntity.display(anEntity);
	}
	
	public Object extractFromPattern(FrontendEntity anEntity,String aPattern) throws Exception
	{
		String anEntityName=anEntity.getEntityName();
		FrontEndModelEntity aModelEntity=getEntity(anEntityName);		
		return aModelEntity.extractFromPattern(anEntity,aPattern);
	}
}
