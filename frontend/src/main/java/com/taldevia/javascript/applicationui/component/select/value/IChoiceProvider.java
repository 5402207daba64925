/*
 * Builds the list of choices, and takes an IChoiceFilter that restricts which ones are kept.
 */
package com.taldevia.javascript.applicationui.component.select.value;

import java.util.List;

public interface IChoiceProvider<CHOICE> {

	List<? extends CHOICE> buildChoices(IChoiceFilter<CHOICE> aFilter) throws Exception;

}
