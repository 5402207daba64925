/*
 * Supplies the text a selector shows: the labels for no selection and for empty, plus each
 * choice's name and id.
 */
package com.taldevia.javascript.applicationui.component.select.value;

public interface IChoiceDisplayer<CHOICE> {

	String getNoSelectionLabel() throws Exception;

	String getEmptyLabel() throws Exception;

	String getChoiceName(CHOICE aChoice) throws Exception;

	String getChoiceId(CHOICE aChoice) throws Exception;

}
