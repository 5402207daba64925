/*
 * Supplies a fixed set of entities as drop-down choices. buildChoices copies the array given at
 * construction into a new list on each call, keeps the array order and ignores the filter.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;

import java.util.ArrayList;

public class FieldEditValueViewForeignChoiceProvider implements IChoiceProvider<FrontendEntity> {
	
	private final FrontendEntity[] entities;

	public FieldEditValueViewForeignChoiceProvider(FrontendEntity[] entities) {
		super();
		// The array is stored by reference, so later changes to it show up in the next
		// buildChoices.
		this.entities = entities;
	}

	@Override
	public ArrayList<? extends FrontendEntity> buildChoices(IChoiceFilter<FrontendEntity> aFilter) throws Exception {
		ArrayList<FrontendEntity> aValues = new ArrayList<FrontendEntity>();
		// FieldEditValueViewForeign builds this provider only with a non-empty array.
		for (FrontendEntity aValue : entities) {
			aValues.add(aValue);
		}
		return aValues;
	}
}
