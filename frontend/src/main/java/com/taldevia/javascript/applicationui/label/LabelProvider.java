/*
 * Resolves display text for views, entities and fields in a locale, plus keyed labels looked up
 * plainly, with message parameters, or with a default label.
 */
package com.taldevia.javascript.applicationui.label;

public interface LabelProvider
{
   void initialize() throws Exception;

   String getViewName( String aViewIdentifier, String aLocale ) throws Exception;

   String getEntityName( String anEntityName, String aLocale ) throws Exception;

   String getFieldName( String anEntityName, String aFieldName, String aLocale ) throws Exception;

   String getLabel( String aKey, String aSessionLocale );

   String getLabel( String aKey, String aSessionLocale, Object[] aParameters );

   String getLabel( String aKey, String aSessionLocale, String aDefaultLabel );
}
