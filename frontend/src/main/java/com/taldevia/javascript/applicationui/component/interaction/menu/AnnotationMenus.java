/*
 * Type annotation kept at runtime that groups several AnnotationMenu entries on one type; menus
 * defaults to an empty array.
 */
package com.taldevia.javascript.applicationui.component.interaction.menu;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnotationMenus {

    AnnotationMenu[] menus() default {};
}
