/*
 * Adapts an IChoiceDisplayer to ChoiceRenderer, catching every displayer exception so none reaches
 * the caller.
 */
package com.taldevia.javascript.applicationuireact.component.selection;

import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationuireact.component.react.ChoiceRenderer;

public class ReactChoiceRenderer<CHOICE> extends ChoiceRenderer<CHOICE> {
	private final IChoiceDisplayer<CHOICE> displayer;

	public ReactChoiceRenderer(IChoiceDisplayer<CHOICE> aDisplayer) {
		this.displayer = aDisplayer;
	}

	@Override
	public String getDisplayValue(CHOICE aChoice) {
		// A null choice stands for no selection and shows the displayer's no-selection label. If
		// the displayer throws, the stack trace is printed and the exception message becomes the
		// text, which can itself be null.
		if (aChoice != null) {
			try {
				return displayer.getChoiceName(aChoice);
			} catch (Exception e) {
				e.printStackTrace();
				return e.getMessage();
			}
		} else {
			try {
				return displayer.getNoSelectionLabel();
			} catch (Exception e) {
				e.printStackTrace();
				return e.getMessage();
			}
		}
	}

	@Override
	public String getIdValue(CHOICE aChoice, int index) {
		if (aChoice != null) {
			try {
				return displayer.getChoiceId(aChoice);
			} catch (Exception e) {
				e.printStackTrace();
				return e.getMessage();
			}
		} else {
			// No selection has no id; both branches ignore the index argument.
			return null;
		}
	}

}
