/*
 * Decides whether a given ValueItem counts as equal, using a test that the implementation defines.
 */
package com.taldevia.javascript.applicationui.component.select.value;

import com.taldevia.javascript.applicationui.component.select.value.model.ValueItem;

public interface IValueItemEqualityTester<VALUE> {

	boolean isEquals(ValueItem<VALUE> aItem) throws Exception;
	
}
