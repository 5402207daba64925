/*
 * Describes an enumeration field of a model entity, registered with the base field as
 * FieldType.ENUM. Its possible values come either from a Java enum class or from an explicit list
 * of named, coloured values kept sorted by name.
 */
package com.taldevia.javascript.applicationmodel.field.enums;

import com.taldevia.javascript.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.ModelField;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;
import java.util.TreeMap;

public class ModelFieldEnum extends ModelField {

    /**
     * Set only by the enum-class constructor; null when the values were given as a list.
     */
    private final Class<? extends Enum<?>> source;

    /**
     * Keyed by value name, so iteration follows name order; stays empty when the field is built
     * from an enum class.
     */
    private final TreeMap<String, ModelFieldEnumValue> values = new TreeMap<>();

    public ModelFieldEnum(final ModelEntity anEntity, final Integer anOrder, final String aName, final Class<? extends Enum<?>> aSource) throws Exception {
        super(anEntity, anOrder, aName, FieldType.ENUM);
        this.source = aSource;
    }

    public ModelFieldEnum(final ModelEntity anEntity, final Integer anOrder, final String aName, final ArrayList<ModelFieldEnumValue> aValues) throws Exception {
        super(anEntity, anOrder, aName, FieldType.ENUM);
        this.source = null;
        // The guard lets a null or empty list leave the map empty instead of failing in the loop.
        if (!Util.isCollectionEmptyOrNull(aValues)) {
            for (final ModelFieldEnumValue aValue : aValues) {
                // A later value with the same name replaces an earlier one; a null name would make
                // TreeMap throw NullPointerException.
                values.put(aValue.getName(), aValue);
            }
        }
    }

    public Class<? extends Enum<?>> getSource() {
        return source;
    }

    /**
     * Returns the live map, so changes made by callers show in this field.
     */
    public TreeMap<String, ModelFieldEnumValue> getValues() {
        return values;
    }
}
