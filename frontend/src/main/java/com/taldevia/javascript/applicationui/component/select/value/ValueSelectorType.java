/*
 * Lists the two kinds of selector display: drop-down and radio.
 */
package com.taldevia.javascript.applicationui.component.select.value;

public enum ValueSelectorType {

	DROP_DOWN,

	RADIO

}
