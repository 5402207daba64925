/*
 * Editing variant of TypeView. It narrows the field filter, then for each field asks the stage's
 * component provider for an edit or a display component depending on the field's editable right,
 * so read-only fields still appear inside the form.
 */
package com.taldevia.javascript.applicationuireact.component.type;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationmodel.field.ModelFieldChecker;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class TypeEditView extends TypeView
{
	public TypeEditView(def.js.Object aProps) throws Exception 
	{
		super(aProps);
	}
	@Override
	protected boolean isFieldAccepted(String aFieldName) throws Exception
	{
		if (super.isFieldAccepted(aFieldName))
		{
			FrontEndModelField aField = getModelEntity().getField(aFieldName);
			// Fields flagged as multiple children are dropped on top of TypeView's visibility
			// check; this runs inside the TypeView constructor, so it may only use state TypeView
			// has already set, such as the model entity.
			if (ModelFieldChecker.isFieldChildMultiple(aField.getField()))
			{	
				return false;
			}
			return true;
		}
		return false;
	}
	@Override
	protected ReactUIComponent buildFieldView(String aComponentId, FrontendEntity anEntity, String aFieldName) throws Exception
	{
		FrontEndModelField aField = getModelEntity().getField(aFieldName);
		if (aField.getField().getProperties().getRightProperties().isEditable())
		{
			return ReactStage.getStage().getComponentProvider().buildFieldEditView(aComponentId, getView_2(), anEntity, aFieldName, true);
		}
		else
		{
			return ReactStage.getStage().getComponentProvider().buildFieldDisplayView(aComponentId, getView_2(), anEntity, aFieldName, true);
		}
	}
}
