/*
 * Static instanceof tests, one for each field subtype in the model. Each returns false for a null
 * argument, because instanceof does. A field can pass more than one test when its class extends
 * another tested type, so where that matters, callers should test the more specific type first.
 */
package com.taldevia.javascript.applicationmodel.field;

import com.taldevia.javascript.applicationmodel.field.enums.ModelFieldEnum;
import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelation;
import com.taldevia.javascript.applicationmodel.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.javascript.applicationmodel.field.relation.child.single.ModelFieldRelationChildSingle;
import com.taldevia.javascript.applicationmodel.field.relation.foreign.ModelFieldRelationForeign;
import com.taldevia.javascript.applicationmodel.field.relation.parent.ModelFieldRelationParent;
import com.taldevia.javascript.applicationmodel.field.typed.ModelFieldTyped;
import com.taldevia.javascript.applicationmodel.field.typed.primary.ModelFieldTypedPrimary;

public class ModelFieldChecker {

    /**
     * True for the field type that ModelEntity creates in its constructor and keeps as
     * primaryField.
     */
    public static boolean isFieldTypedPrimary(ModelField aField) {
        return aField instanceof ModelFieldTypedPrimary;
    }
    public static boolean isFieldTyped(ModelField aField) {
        return aField instanceof ModelFieldTyped;
    }

    public static boolean isFieldEnum(ModelField aField) {
        return aField instanceof ModelFieldEnum;
    }

    /**
     * Tests the relation base type, so it also matches any subclass of ModelFieldRelation.
     */
    public static boolean isFieldRelation(ModelField aField) {
        return aField instanceof ModelFieldRelation;
    }

    public static boolean isFieldChildMultiple(ModelField aField) {
        return aField instanceof ModelFieldRelationChildMultiple;
    }

    public static boolean isFieldChildSingle(ModelField aField) {
        return aField instanceof ModelFieldRelationChildSingle;
    }

    public static boolean isFieldForeign(ModelField aField) {
        return aField instanceof ModelFieldRelationForeign;
    }

    /**
     * Matches the field type whose presence makes ModelEntity.isRoot return false.
     */
    public static boolean isFieldParent(ModelField aField) {
        return aField instanceof ModelFieldRelationParent;
    }

    

}
