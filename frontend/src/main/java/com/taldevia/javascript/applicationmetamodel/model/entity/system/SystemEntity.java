package com.taldevia.javascript.applicationmetamodel.model.entity.system;

/**
 * Super class for all static meta model from system
 */
public abstract class SystemEntity {

}
