/*
 * Tests whether a candidate value matches an item for auto-completion.
 */
package com.taldevia.javascript.applicationui.component.select.value;

public interface IValueAutoCompleteMatcher<VALUE> {

	boolean matches(VALUE item, VALUE candidate) throws Exception;
	
}
