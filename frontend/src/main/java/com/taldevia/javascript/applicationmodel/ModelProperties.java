/*
 * Groups four property holders, one per category. Each is created once when the object is built
 * and kept in a final field, so each getter returns the same instance for the life of the object,
 * and changes made through it are shared by every caller.
 */
package com.taldevia.javascript.applicationmodel;

public class ModelProperties {

    private final ModelModelProperties modelProperties = new ModelModelProperties();

    private final ModelDatabaseProperties databaseProperties = new ModelDatabaseProperties();

    private final ModelDisplayProperties displayProperties = new ModelDisplayProperties();

    private final ModelRightProperties rightProperties = new ModelRightProperties();

    public ModelModelProperties getModelProperties() {
        return modelProperties;
    }

    public ModelDatabaseProperties getDatabaseProperties() {
        return databaseProperties;
    }

    public ModelDisplayProperties getDisplayProperties() {
        return displayProperties;
    }

    public ModelRightProperties getRightProperties() {
        return rightProperties;
    }
    
}
