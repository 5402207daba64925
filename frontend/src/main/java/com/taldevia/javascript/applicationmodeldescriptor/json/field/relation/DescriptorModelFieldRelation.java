/*
 * Specialises the field wrapper for relation fields, adding the relation kind and the destination,
 * both read from the same JSON as the base field. It is the shared base of the child and parent
 * relation wrappers.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field.relation;

import com.taldevia.javascript.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.javascript.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelation;
import com.taldevia.javascript.applicationmodeldescriptor.json.field.DescriptorModelField;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class DescriptorModelFieldRelation extends DescriptorModelField implements IDescriptorModelFieldRelation {

	public DescriptorModelFieldRelation(final def.js.Object json) {
		super(json);
	}

	@Override
	public RelationType getRelationType() {
		return (RelationType) JSONToDataTypeUtil.getEnum(getJson(), "relation-type", RelationType.class);
	}

	@Override
	public String getDestination() {
		return JSONToDataTypeUtil.getString(getJson(), "destination");
	}

}
