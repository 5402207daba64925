/*
 * Bundles a field's four property groups. The model properties come from an overridable factory
 * called in the constructor, while the other three groups are always the base types and are
 * created by field initialisers.
 */
package com.taldevia.javascript.applicationmodel.field;

public class ModelFieldProperties {

    private final ModelFieldModelProperties modelProperties;

    private final ModelFieldDatabaseProperties databaseProperties = new ModelFieldDatabaseProperties();

    private final ModelFieldDisplayProperties displayProperties = new ModelFieldDisplayProperties();

    private final ModelFieldRightProperties rightProperties = new ModelFieldRightProperties();

    public ModelFieldProperties() {
        // The field initialisers for the other three groups run before this body, so a
        // createModelProperties override can already see them.
        this.modelProperties = createModelProperties();
    }

    /**
     * Override this to supply a ModelFieldModelProperties subtype. The override runs before the
     * subclass's own field initialisers, so it must not read them.
     */
    protected ModelFieldModelProperties createModelProperties() {
        return new ModelFieldModelProperties();
    }

    public ModelFieldModelProperties getModelProperties() {
        return modelProperties;
    }

    public ModelFieldDatabaseProperties getDatabaseProperties() {
        return databaseProperties;
    }

    public ModelFieldDisplayProperties getDisplayProperties() {
        return displayProperties;
    }

    public ModelFieldRightProperties getRightProperties() {
        return rightProperties;
    }

}
