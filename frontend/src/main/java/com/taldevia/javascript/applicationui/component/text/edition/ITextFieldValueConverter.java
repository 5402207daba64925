/*
 * Converts between a typed value and its text form for a given locale, either way possibly
 * throwing.
 */
package com.taldevia.javascript.applicationui.component.text.edition;

import java.util.Locale;

public interface ITextFieldValueConverter<VALUE> {
	
    VALUE parse(String aTextValue, Locale aLocale) throws Exception;

    String format(VALUE aValue, Locale aLocale) throws Exception;

}
