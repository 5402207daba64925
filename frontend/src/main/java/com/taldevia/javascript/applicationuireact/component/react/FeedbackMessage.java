/*
 * A feedback message that reports whether it has been rendered.
 */
package com.taldevia.javascript.applicationuireact.component.react;

public interface FeedbackMessage {

	boolean isRendered();
}
