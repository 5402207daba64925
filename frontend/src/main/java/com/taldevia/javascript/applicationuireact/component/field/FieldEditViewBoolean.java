/*
 * Boolean field view that uses FieldEditView unchanged; its editor comes from the component
 * provider.
 */
package com.taldevia.javascript.applicationuireact.component.field;

public class FieldEditViewBoolean extends FieldEditView {

	public FieldEditViewBoolean(def.js.Object aProps) throws Exception {
		super(aProps);
	}
}
