/*
 * An empty class with no fields or methods; ModelEntityProperties creates one instance of it.
 */
package com.taldevia.javascript.applicationmodel.entity;

public class ModelEntityDatabaseProperties {

    
}
