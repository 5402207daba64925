/*
 * Decides whether a FeedbackMessage passes, through both accept and test.
 */
package com.taldevia.javascript.applicationuireact.component.react;

public interface IFeedbackMessageFilter {
	boolean accept(FeedbackMessage aMessage);
	
	boolean test(FeedbackMessage aMessage);
}
