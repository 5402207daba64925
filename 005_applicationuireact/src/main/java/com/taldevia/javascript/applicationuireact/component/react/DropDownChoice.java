/*
 * Abstract base for drop-down selectors. Subclasses supply the list of choices through
 * getChoicesModel, and the selected-value model and ChoiceRenderer are handed in through the
 * setters, as DropdownChoiceSelector does in its constructor.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.List;

public abstract class DropDownChoice<CHOICE> extends ReactUIComponent {
	
	public DropDownChoice(String aComponentId) {
		super(aComponentId);
	}

	public abstract ReactModel<? extends List<? extends CHOICE>> getChoicesModel();
	
	public void setModel(ReactModel<CHOICE> aModel) {
		
	}
	
	public void setChoiceRenderer(ChoiceRenderer<CHOICE> aChoiceRenderer) {
		
	}
	
	public void init() throws Exception {
		
	}
	
	
}
