/*
 * Tells a selector how to show entities of a foreign field. Each choice is labelled with the
 * frontend model's display text and identified by its entity id formatted as a string. No
 * selection is shown as a fixed dash label.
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
	
	/**
	 * Returns the same label as getNoSelectionLabel; unlike the other methods it is not marked as
	 * an override.
	 */
	public String getEmptyLabel() throws Exception {
		return "----";
	}

	@Override
	public String getChoiceName(FrontendEntity aChoice) throws Exception {
		return FrontEndModel.getInstance().display(aChoice);
	}

	@Override
	public String getChoiceId(FrontendEntity aChoice) throws Exception {
		return IntegerConverter.getInstance().formatAsString(aChoice.getEntityId());
	}
}
