/*
 * An abstract holder that reads and writes one value, where either call may throw.
 */
package com.taldevia.javascript.applicationui.component.model;

abstract public class ObjectModel<VALUE> {

	abstract public VALUE getObject() throws Exception;

	abstract public void setObject(VALUE value) throws Exception;
	
}
