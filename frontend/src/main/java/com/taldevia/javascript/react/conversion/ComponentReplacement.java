/*
 * An annotation with required path and name strings, shaped like ComponentMapping.
 */
package com.taldevia.javascript.react.conversion;

public @interface ComponentReplacement
{
    String path();
    String name();
}
