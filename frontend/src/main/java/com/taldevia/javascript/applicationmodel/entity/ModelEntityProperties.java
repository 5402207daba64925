/*
 * Bundles an entity's four property groups, each created once and held in a final field.
 * ModelEntity reads its type checks and the owned and facade flags through getModelProperties, so
 * settings must be made on the instance this getter returns.
 */
package com.taldevia.javascript.applicationmodel.entity;

public class ModelEntityProperties {

    private final ModelEntityModelProperties modelProperties = new ModelEntityModelProperties();

    private final ModelEntityDatabaseProperties databaseProperties = new ModelEntityDatabaseProperties();

    private final ModelEntityDisplayProperties displayProperties = new ModelEntityDisplayProperties();

    private final ModelEntityRightProperties rightProperties = new ModelEntityRightProperties();

    public ModelEntityModelProperties getModelProperties() {
        return modelProperties;
    }

    public ModelEntityDatabaseProperties getDatabaseProperties() {
        return databaseProperties;
    }

    public ModelEntityDisplayProperties getDisplayProperties() {
        return displayProperties;
    }

    public ModelEntityRightProperties getRightProperties() {
        return rightProperties;
    }

}
