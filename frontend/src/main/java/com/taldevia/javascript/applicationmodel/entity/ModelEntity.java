/*
 * Describes one named entity of a Model: its property bundle, its fields in the order they were
 * added, and the same fields indexed by lower-cased name. The constructor creates the primary
 * field, so every entity has one from the start. Each create method builds a field subtype bound
 * to this entity and passes it through addField, which keeps the list and the map in step and
 * rejects a name already taken, ignoring case. The type checks read the entity type and flags from
 * the model properties, and isAllowed and isRoot combine those checks with the field list.
 */
package com.taldevia.javascript.applicationmodel.entity;

import com.taldevia.javascript.applicationmetamodel.model.entity.EntityType;
import com.taldevia.javascript.applicationmodel.Model;
import com.taldevia.javascript.applicationmodel.field.ModelField;
import com.taldevia.javascript.applicationmodel.field.enums.ModelFieldEnum;
import com.taldevia.javascript.applicationmodel.field.enums.ModelFieldEnumValue;
import com.taldevia.javascript.applicationmodel.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.javascript.applicationmodel.field.relation.child.single.ModelFieldRelationChildSingle;
import com.taldevia.javascript.applicationmodel.field.relation.foreign.ModelFieldRelationForeign;
import com.taldevia.javascript.applicationmodel.field.relation.parent.ModelFieldRelationParent;
import com.taldevia.javascript.applicationmodel.field.typed.ModelFieldTyped;
import com.taldevia.javascript.applicationmodel.field.typed.primary.ModelFieldTypedPrimary;
import com.taldevia.javascript.datatype.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ModelEntity {

    private final Model model;

    private final String name;

    private final ModelEntityProperties properties = new ModelEntityProperties();

    /**
     * Keys are lower-cased field names, which getField and addField both rely on; a TreeMap
     * iterates in key order, while fields below keeps insertion order.
     */
    private final Map<String, ModelField> fieldMap = new TreeMap<>();

    /**
     * Holds the same fields as fieldMap in the order they were added; isRoot and
     * getVisibleFieldNames iterate over this list.
     */
    private final List<ModelField> fields = new ArrayList<>();

    /**
     * Set once by createFieldTypedPrimary, which the constructor calls, so it is null only while
     * the constructor runs.
     */
    private ModelFieldTypedPrimary primaryField = null;

    public ModelEntity(Model aDescriptor, String aName) throws Exception {
        model = aDescriptor;
        name = aName;
        // Runs after model and name are assigned, so the primary field and any error message built
        // by getFullName can read them; an exception from this call aborts construction.
        createFieldTypedPrimary();
    }

    public Model getDescriptor() {
        return model;
    }

    public String getName() {
        return name;
    }

    public ModelEntityProperties getProperties() {
        return properties;
    }

    public ModelFieldTypedPrimary getPrimaryField() {
        return primaryField;
    }

    /**
     * Lower-cases both parts; for example, a model named "Shop" and an entity named "OrderLine"
     * give "shop.orderline".
     */
    public String getFullName() {
        return getDescriptor().getName().toLowerCase() + "." + getName().toLowerCase();
    }

    /**
     * The name checks compare the name exactly and case-sensitively, so only the spelling written
     * in each method matches.
     */
    public boolean isLanguage() {
        return getName().equals("language");
    }

    public boolean isUser() {
        return getName().equals("user");
    }

    public boolean isUserRole() {
        return getName().equals("UserRole");
    }

    public boolean isUserConnection() {
        return getName().equals("userConnection");
    }

    public boolean isDataEvent() {
        return getName().equals("dataEvent");
    }

    /**
     * Returns true only when the admin flag matches the system type. For example, isAdmin=true
     * with a non-system entity returns false, and isAdmin=false with that same entity returns
     * true.
     */
    public boolean isAllowed(boolean isAdmin) {
        if (isAdmin) {
            if (isSystem()) {
                return true;
            }
        } else {
            if (!isSystem()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when there is no parent relation field and the entity type is neither indicator
     * nor colored indicator.
     */
    public boolean isRoot() throws Exception {
        // Iterates over a copy of the list, so changes to fields during the loop do not affect it.
        for (ModelField aField : new ArrayList<>(getFields())) {
            if (aField instanceof ModelFieldRelationParent) {
                return false;
            }
        }      
        if (isIndicator() || isColoredIndicator()) {
            return false;
        }
        return true;
    }

    public boolean isFacade() {
        return getProperties().getModelProperties().isFacade();
    }

    public boolean isOwned() {
        return getProperties().getModelProperties().isOwned();
    }

    /**
     * The entity type is an enum compared by identity. When no type has been set (null), isSystem,
     * isIndicator and isColoredIndicator all return false.
     */
    public boolean isSystem() {
        return getProperties().getModelProperties().getEntityType() == EntityType.SYSTEM;
    }
    
    public boolean isIndicator() {
        return getProperties().getModelProperties().getEntityType() == EntityType.INDICATOR;
    }
    
    public boolean isColoredIndicator() {
        return getProperties().getModelProperties().getEntityType() == EntityType.COLOREDINDICATOR;
    }

    /**
     * Returns the backing map itself, not a copy, so callers share this entity's state.
     */
    public Map<String, ModelField> getFieldMap() {
        return fieldMap;
    }

    public List<ModelField> getFields() {
        return fields;
    }

    /**
     * Looks the name up lower-cased, so "Price" and "price" find the same field. A null name
     * returns null, and an unknown name throws an Exception naming both the field and the entity.
     */
    public ModelField getField(String aFieldName) throws Exception {
        if (aFieldName != null) {
            if (fieldMap.containsKey(aFieldName.toLowerCase())) {
                return fieldMap.get(aFieldName.toLowerCase());
            } else {
                throw new Exception("Unknown field(" + aFieldName + ") for entity(" + name + ")");
            }
        } else {
            return null;
        }
    }

    /**
     * Adds the field to both the map and the list. If the name matches an existing field, ignoring
     * case, it throws and leaves both unchanged. Returns its argument so the create methods can
     * cast and return it.
     */
    protected ModelField addField(ModelField aField) throws Exception {
        if (!fieldMap.containsKey(aField.getName().toLowerCase())) {
            fieldMap.put(aField.getName().toLowerCase(), aField);
            fields.add(aField);
            return aField;
        } else {
            throw new Exception("Field(" + aField.getName() + ") has already been created for entity(" + getFullName() + ")");
        }
    }

    /**
     * Allowed only once per entity; because the constructor already calls it, any later call
     * throws.
     */
    public ModelFieldTypedPrimary createFieldTypedPrimary() throws Exception {
        if (primaryField == null) {
            primaryField = new ModelFieldTypedPrimary(this);
            return (ModelFieldTypedPrimary) addField(primaryField);
        } else {
            throw new Exception("Primary field(" + primaryField.getName() + ") is already set for entity(" + getFullName() + ")");
        }
    }

    /**
     * A null order makes ModelField use the current number of fields, so with two fields already
     * present the new field gets order 2. The cast cannot fail, because addField returns its own
     * argument.
     */
    public ModelFieldTyped createFieldTyped(Integer anOrder, String aName, DataType aType) throws Exception {
        ModelFieldTyped aField = new ModelFieldTyped(this, anOrder, aName, aType);
        return (ModelFieldTyped) addField(aField);
    }

    public ModelFieldEnum createFieldEnum(Integer anOrder, String aName, Class<? extends Enum<?>> aSource) throws Exception {
        ModelFieldEnum aField = new ModelFieldEnum(this, anOrder, aName, aSource);
        return (ModelFieldEnum) addField(aField);
    }

    /**
     * Same as the Class-based overload, but takes the allowed values as an explicit list.
     */
    public ModelFieldEnum createFieldEnum(Integer anOrder, String aName, ArrayList<ModelFieldEnumValue> aValues) throws Exception {
        ModelFieldEnum aField = new ModelFieldEnum(this, anOrder, aName, aValues);
        return (ModelFieldEnum) addField(aField);
    }

    public ModelFieldRelationForeign createFieldRelationForeign(Integer anOrder, String aName, ModelEntity aForeignEntity) throws Exception {
        ModelFieldRelationForeign aField = new ModelFieldRelationForeign(this, anOrder, aName, aForeignEntity);
        return (ModelFieldRelationForeign) addField(aField);
    }

    /**
     * Adding a parent relation makes isRoot return false for this entity.
     */
    public ModelFieldRelationParent createFieldRelationParent(Integer anOrder, String aName, ModelEntity aParentEntity) throws Exception {
        ModelFieldRelationParent aField = new ModelFieldRelationParent(this, anOrder, aName, aParentEntity);
        return (ModelFieldRelationParent) addField(aField);
    }

    public ModelFieldRelationChildSingle createFieldRelationChildSingle(Integer anOrder, String aName, ModelEntity anEntity) throws Exception {
        ModelFieldRelationChildSingle aField = new ModelFieldRelationChildSingle(this, anOrder, aName, anEntity);
        return (ModelFieldRelationChildSingle) addField(aField);
    }

    public ModelFieldRelationChildMultiple createFieldRelationChildMultiple(Integer anOrder, String aName, ModelEntity anEntity) throws Exception {
        ModelFieldRelationChildMultiple aField = new ModelFieldRelationChildMultiple(this, anOrder, aName, anEntity);
        return (ModelFieldRelationChildMultiple) addField(aField);
    }

    /**
     * Keeps the names, in insertion order, of fields whose right properties are visible and whose
     * model properties are not generic; an entity with no such field yields an empty list.
     */
    public List<String> getVisibleFieldNames() {
        List<String> aFieldNames = new ArrayList<>();
        for (ModelField aField : fields) {
                if (aField.getProperties().getRightProperties().isVisible() && !aField.getProperties().getModelProperties().isGeneric()) {
                    aFieldNames.add(aField.getName());
                }
            }        

        return aFieldNames;
    }
}
