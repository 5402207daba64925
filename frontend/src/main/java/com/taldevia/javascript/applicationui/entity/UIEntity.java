/*
 * Contract for UI entities exposing an entity name, an id and a copy.
 */
package com.taldevia.javascript.applicationui.entity;

public interface UIEntity {

    String getEntityName();

    Integer getEntityId();

    UIEntity copy();
}
