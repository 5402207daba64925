/*
 * Labels foreign-row choices in selectors: the label is the row's display text from the front-end
 * model, and the id is the row id as a string.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.datatype.util.converter.IntegerConverter;

public class FieldEditValueViewForeignChoiceDisplayer implements IChoiceDisplayer<FrontendEntity> {

	@Override
	public String getNoSelectionLabel() throws Exception {
		return "----";
	}

	@Override
	public String getEmptyLabel() throws Exception {
		return "----";
	}

	@Override
	public String getChoiceName(FrontendEntity aChoice) throws Exception {
		return FrontEndModel.getInstance().display(aChoice);
	}

	@Override
	public String getChoiceId(FrontendEntity aChoice) throws Exception {
		// The id string comes from the shared IntegerConverter rather than from plain string
		// conversion.
		return IntegerConverter.getInstance().formatAsString(aChoice.getEntityId());
	}

};
