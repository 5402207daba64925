/*
 * Relation field seen from the parent side: besides the inherited relation type and destination,
 * it reads two field names as plain strings, one under child-single-field and one under
 * child-multiple-field.
 */
package com.taldevia.javascript.applicationmodeldescriptor.json.field.relation;

import com.taldevia.javascript.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelationParent;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;

public class DescriptorModelFieldRelationParent extends DescriptorModelFieldRelation implements
		IDescriptorModelFieldRelationParent {

	public DescriptorModelFieldRelationParent(final def.js.Object json) {
		super(json);
	}

	@Override
	public String getChildSingleFieldName() {
		return JSONToDataTypeUtil.getString(getJson(), "child-single-field");
	}

	@Override
	public String getChildMultipleFieldName() {
		return JSONToDataTypeUtil.getString(getJson(), "child-multiple-field");
	}

}
