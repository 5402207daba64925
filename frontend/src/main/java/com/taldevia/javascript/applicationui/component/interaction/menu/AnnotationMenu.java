/*
 * Type annotation kept at runtime that pairs a menu path with a destination; both values are
 * required because neither has a default.
 */
package com.taldevia.javascript.applicationui.component.interaction.menu;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnotationMenu {

    String path();

    String destination();
}
