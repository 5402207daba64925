/*
 * Wraps one model entity with its fields, keyed by lowercased field name, and uses them to
 * compare, export and display a FrontendEntity's data. display uses the entity's display pattern,
 * evaluated as a JavaScript expression over the entity's JSON, when one is set, and otherwise
 * falls back to exportToString, which joins every field's text.
 */
package com.taldevia.javascript.applicationfrontend.model.entity;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.ModelField;
import com.taldevia.javascript.util.Util;

import def.js.Globals;
import def.js.JSON;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

public class FrontEndModelEntity
{
	private final FrontEndModel model;
	private final ModelEntity entity;
	/**
	 * Sorted by lowercased name, so getFieldNames, equals and exportToString walk fields
	 * alphabetically.
	 */
	private final TreeMap<String, FrontEndModelField> fields=new TreeMap<>();
	
	public FrontEndModelEntity(FrontEndModel aModel,ModelEntity anEntity) throws Exception
	{
		model=aModel;
		entity=anEntity;
		for(ModelField aField:anEntity.getFields()) addField(aField);
	}

	public FrontEndModel getModel()
	{
		return model;
	}

	public ModelEntity getEntity()
	{
		return entity;
	}

	public TreeMap<String, FrontEndModelField> getFields()
	{
		return fields;
	}
	
	public FrontEndModelField getField(String aFieldName) throws Exception
	{
		if(fields.containsKey(aFieldName.toLowerCase())) return fields.get(aFieldName.toLowerCase());
		else
			throw new Exception("Unknown field("+aFieldName+") for entity("+entity.getName()+")");
	}
	
	protected void addField(ModelField aField) throws Exception
	{
		fields.put(aField.getName().toLowerCase(), new FrontEndModelField(this,aField));
	}
	
	public TreeSet<String> getFieldNames()
	{
		// Returns a new set, so changing it leaves the field map untouched.
		return new TreeSet<String>(fields.keySet());
	}
	
	public boolean equals(FrontendEntity anEntity1,FrontendEntity anEntity2) throws Exception
	{
		// Stops at the first differing field; with no fields any two entities count as equal.
		for(FrontEndModelField aField:fields.values())
		{
			if(aField.equals(anEntity1, anEntity2)==false) return false;
		}
		return true;
	}
	
	public String exportToString(FrontendEntity anEntity) throws Exception
	{
		// For entity Person with fields age and name the result has the form
		// Person[age(…),name(…)]: the entity name keeps its case, field names are lowercased, and
		// no comma follows the last field.
		String buffer="";
		buffer+=getEntity().getName();
		buffer+="[";
		ArrayList<FrontEndModelField> aFields=new ArrayList<FrontEndModelField>(fields.values());
		for(int i=0;i<aFields.size();i++)
		{
			FrontEndModelField aField=aFields.get(i);
			buffer+=aField.exportToString(anEntity);
			if(i<aFields.size()-1) buffer+=',';
		}
		buffer+="]";
		return buffer;
	}

	public String display(FrontendEntity anEntity) throws Exception
	{
		String aDisplayPattern=getEntity().getProperties().getDisplayProperties().getDisplayPattern();
		if(Util.isEmptyOrNull(aDisplayPattern)==false) return extractFromPattern(anEntity,aDisplayPattern).toString();
		return exportToString(anEntity);
	}
	
	// Evaluates the pattern as a JavaScript expression, with the entity's JSON data bound to "entity"
	public Object extractFromPattern(FrontendEntity anEntity,String aPattern) throws Exception
	{
		if(Util.isEmptyOrNull(aPattern)==false)
		{
			String script="";
			script+="\nfunction display()";
			script+="\n{";
			// The data is embedded as JSON text, so the pattern works on a copy; pattern
			// entity.firstname becomes return entity.firstname; and the closing display(); call is
			// the value eval returns.
			script+="\n\tvar entity="+JSON.stringify(anEntity.getData().getJson())+";";
			script+="\n\treturn "+aPattern+";";
			script+="\n}";
			script+="\ndisplay();";
			return Globals.eval(script);
		}
		else
			return null;
	}
}
