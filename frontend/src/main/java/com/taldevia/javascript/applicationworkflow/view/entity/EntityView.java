/*
 * Extends View with the entity a view works on and an ordered list of field names. After the base
 * constructor has parsed the shared view JSON, this constructor reads "entity-name" and an
 * optional "fields" array. Unlike View's sorted collections, fields keep insertion order and
 * duplicates.
 */
package com.taldevia.javascript.applicationworkflow.view.entity;

import com.taldevia.javascript.applicationworkflow.Workflow;
import com.taldevia.javascript.applicationworkflow.view.View;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

import def.js.Array;

import java.util.ArrayList;
import java.util.List;

public class EntityView extends View {

    /**
     * Parameter-name constants. This first one equals the JSON key the constructor reads for the
     * entity name.
     */
    public static final String PARAMETER_ENTITYNAME = "entity-name";

    public static final String PARAMETER_ENTITYID = "entity-id";

    public static final String PARAMETER_FIELDNAME = "field-name";    
    
	private final String entityName;
	
	private final List<String> fields = new ArrayList<String>();

    public EntityView(Workflow aWorkflow, def.js.Object json) throws Exception {
    	super(aWorkflow, json);
    	
		entityName = JSONToDataTypeUtil.getString(json, "entity-name");
		
		// When "fields" is missing, the list stays empty.
		if(json.hasOwnProperty("fields")) {
			Array<String> aFieldArray = (Array<String>) json.$get("fields");
			
			for(int i = 0; i <= aFieldArray.length-1; i++) {
				String aField = aFieldArray.$get(i);
				
				addField(aField);
			}
		}
    }

	public String getEntityName() {
		return entityName;
	}

	public List<String> getFields() {
		return fields;
	}
	
	/**
	 * Adds each name in array order through addField, so duplicates are kept.
	 */
	public void addFields(String[] aFieldNames) throws Exception {
		for(String aFieldName: aFieldNames) {
			addField(aFieldName);
		}
	}
	
	public void addField(String aFieldName) throws Exception {
		fields.add(aFieldName);
	}
	
}
