/*
 * Two mutable field flags, both false by default; a field marked generic is left out of
 * ModelEntity.getVisibleFieldNames.
 */
package com.taldevia.javascript.applicationmodel.field;

public class ModelFieldModelProperties {

    private boolean generated = false;

    private boolean generic = false;

    public boolean isGenerated() {
        return generated;
    }

    public void setGenerated(boolean generated) {
        this.generated = generated;
    }

    public boolean isGeneric() {
        return generic;
    }

    public void setGeneric(boolean generic) {
        this.generic = generic;
    }

}
