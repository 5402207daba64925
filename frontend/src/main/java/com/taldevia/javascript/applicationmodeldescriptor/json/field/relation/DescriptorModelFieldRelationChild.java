/*
 * Relation field seen from the child side: on top of the relation type and destination, it reads
 * the name of the parent field stored under the parent-field key.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field.relation;

import com.taldevia.javascript.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelationChild;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class DescriptorModelFieldRelationChild extends DescriptorModelFieldRelation implements
		IDescriptorModelFieldRelationChild {

	public DescriptorModelFieldRelationChild(final def.js.Object json) {
		super(json);
	}

	@Override
	public String getParentFieldName() {
		return JSONToDataTypeUtil.getString(getJson(), "parent-field");
	}

}
