/*
 * A feedback component on ReactUIComponent that takes an IFeedbackMessageFilter through setFilter.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.jsx.ReactUIComponent;

public class FeedbackPanel extends ReactUIComponent {

	public FeedbackPanel(String aComponentId) {
		super(aComponentId);
	}

	public void init() throws Exception {
	}
	
	public void setFilter(IFeedbackMessageFilter aFilter) {
	}

}
