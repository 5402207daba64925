/*
 * Static entry points that build one processor per UI action, constructing each one directly from
 * the names and ids passed in. Overloads that also take an id and a child field name build the
 * child variants, and the child-create variant resolves its target entity from the parent's field.
 * For the create and existing-record processors, callers must run load before getEntity returns
 * anything.
 */
package com.taldevia.javascript.applicationuireact.processor.entity;

import com.taldevia.javascript.applicationuireact.processor.entity.action.create.CreateChildProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.create.CreateProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.delete.DeleteProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.list.ChildListProcessor;
import com.taldevia.javascript.applicationuireact.processor.entity.action.list.ListProcessor;

public class EntityProcessorFactory {

	/**
	 * Shares its name with the one-argument overload below; the extra id and field name select the
	 * child-list variant.
	 */
	public static ChildListProcessor createListEditor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		return new ChildListProcessor(anEntityName, anEntityId, aChildFieldName);
	}
	
	public static ListProcessor createListEditor(String anEntityName) throws Exception {
		return new ListProcessor(anEntityName);
	}
	
	public static CreateProcessor createAddEditor(String anEntityName) throws Exception {
		return new CreateProcessor(anEntityName);
	}
	
	/**
	 * Here anEntityName is the parent, not the entity being created; CreateChildProcessor looks up
	 * the created entity's name from the parent and field.
	 */
	public static CreateChildProcessor createAddEditor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		return new CreateChildProcessor(anEntityName, anEntityId, aChildFieldName);
	}
	
	/**
	 * The display, edit and delete builders all take the id of a stored record, and their entity
	 * stays null until load resolves.
	 */
	public static DisplayProcessor createDisplayEditor(String anEntityName, Integer anEntityId) throws Exception {
		return new DisplayProcessor(anEntityName, anEntityId);
	}
	
	public static EditProcessor createEditEditor(String anEntityName, Integer anEntityId) throws Exception {
		return new EditProcessor(anEntityName, anEntityId);
	}
	
	public static DeleteProcessor createDeleteEditor(String anEntityName, Integer anEntityId) throws Exception {
		return new DeleteProcessor(anEntityName, anEntityId);
	}
}
