/*
 * Builds an in-memory application model from a JSON descriptor and keeps one shared instance of it
 * for lookups. The private constructor goes over the descriptor three times. First it creates
 * every entity with its enum and typed fields. Then it adds relation fields, once every
 * destination entity can be found by name. Last it links each parent or child relation field to
 * its reverse field, using the names recorded in the second pass. The static initialize, reload
 * and getInstance methods manage the shared instance, while the query methods resolve entities by
 * lowercased name and delegate to ModelEntity and the field classes.
 */
package com.taldevia.javascript.applicationmodel;

import com.taldevia.javascript.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.javascript.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationmodel.field.ModelField;
import com.taldevia.javascript.applicationmodel.field.ModelFieldChecker;
import com.taldevia.javascript.applicationmodel.field.enums.ModelFieldEnumValue;
import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelation;
import com.taldevia.javascript.applicationmodel.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.javascript.applicationmodel.field.relation.child.single.ModelFieldRelationChildSingle;
import com.taldevia.javascript.applicationmodel.field.relation.foreign.ModelFieldRelationForeign;
import com.taldevia.javascript.applicationmodel.field.relation.parent.ModelFieldRelationParent;
import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntity;
import com.taldevia.javascript.applicationmodeldescriptor.field.IDescriptorModelField;
import com.taldevia.javascript.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnum;
import com.taldevia.javascript.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnumValue;
import com.taldevia.javascript.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelation;
import com.taldevia.javascript.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelationChild;
import com.taldevia.javascript.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelationParent;
import com.taldevia.javascript.applicationmodeldescriptor.field.typed.IDescriptorModelFieldTyped;
import com.taldevia.javascript.applicationmodeldescriptor.json.model.DescriptorModel;
import com.taldevia.javascript.applicationmodeldescriptor.model.IDescriptorModel;
import com.taldevia.javascript.datatype.color.Color;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Holds the entities of one model keyed by lowercased name; outside callers get instances only
 * through createModel, which feeds the private constructor a descriptor parsed from JSON.
 */
public class Model {
    private static final Logger logger = Logger.getLogger(Model.class.getName());

    /**
     * Shared instance read by getInstance; it stays null until initialize succeeds and is reset to
     * null at the start of reload.
     */
    private static Model MODEL = null;

    private final String name;
    private final String packageName;
    private final ModelProperties properties = new ModelProperties();
    /**
     * Keys are entity names lowercased by addEntity, so iteration order, getEntityNames and
     * getRootEntities all follow the sorted lowercase keys, e.g. "address" comes before "customer"
     * however the descriptor capitalised them.
     */
    private final TreeMap<String, ModelEntity> entities = new TreeMap();


    /**
     * Throws when an enum field has neither values nor source, when a relation type is not one of
     * the four handled kinds, or when a child-single field finds no reverse parent field;
     * exceptions from Class.forName and from failed casts also propagate out of construction.
     */
    private Model(IDescriptorModel aModelDescriptor) throws Exception {


        this.name = aModelDescriptor.getName();
        this.packageName = aModelDescriptor.getPackage();

        // When the descriptor has no entities (null or empty per Util.isEmptyOrNull), both
        // building passes are skipped and the model ends up with an empty entity map.
        IDescriptorModelEntity[] aDescriptorEntities = aModelDescriptor.getEntities();
        if (!Util.isEmptyOrNull(aDescriptorEntities)) {

            // First pass: entities with their enum and typed fields
            for (IDescriptorModelEntity aDescriptorEntity : aDescriptorEntities) {
                String anEntityName = aDescriptorEntity.getName();
                // createEntity registers the entity in the map at once, which is what lets the
                // second pass find it by name; a later entity whose name differs only in case
                // replaces this one.
                ModelEntity anEntity = createEntity(anEntityName);


                // The entity-level property groups are copied without a null check, so each
                // descriptor entity must supply both its model properties and its display
                // properties or a NullPointerException ends construction.
                anEntity.getProperties().getModelProperties().setEntityType(
                        aDescriptorEntity.getModelProperties().getEntityType());
                anEntity.getProperties().getModelProperties().setDomainName(
                        aDescriptorEntity.getModelProperties().getDomainName());
                anEntity.getProperties().getModelProperties().setServiceName(
                        aDescriptorEntity.getModelProperties().getServiceName());
                anEntity.getProperties().getModelProperties().setControllerName(
                        aDescriptorEntity.getModelProperties().getControllerName());
                anEntity.getProperties().getModelProperties().setDefinitionName(
                        aDescriptorEntity.getModelProperties().getDefinitionName());

                anEntity.getProperties().getDisplayProperties().setDisplayPattern(
                        aDescriptorEntity.getDisplayProperties().getDisplayPattern());
                anEntity.getProperties().getDisplayProperties().setLabel(
                        aDescriptorEntity.getDisplayProperties().getLabel());
                anEntity.getProperties().getDisplayProperties().setPluralLabel(
                        aDescriptorEntity.getDisplayProperties().getPluralLabel());


                IDescriptorModelField[] aDescriptorFields = aDescriptorEntity.getFields();
                // A null or empty field array leaves the entity with no fields from this pass.
                if (!Util.isEmptyOrNull(aDescriptorFields)) {
                    for (IDescriptorModelField aDescriptorField : aDescriptorFields) {
                        // Fields with a null or empty type, and types other than enum and typed,
                        // are skipped here; relation fields are handled in the second pass.
                        String aFieldType = aDescriptorField.getType();
                        if (!Util.isEmptyOrNull(aFieldType)) {

                            // The type string is matched case-insensitively against the enum
                            // constant name, so "enum", "Enum" and "ENUM" all take this branch.
                            if (aFieldType.toUpperCase().equals(FieldType.ENUM.name())) {
                                // The cast assumes the descriptor object for any field typed enum
                                // implements IDescriptorModelFieldEnum; any other implementation
                                // raises ClassCastException.
                                IDescriptorModelFieldEnum aDescriptorFieldEnum
                                        = (IDescriptorModelFieldEnum) aDescriptorField;

                                IDescriptorModelFieldEnumValue[] aValues = aDescriptorFieldEnum.getValues();
                                if (!Util.isEmptyOrNull(aValues)) {
                                    // Values keep descriptor order, each pairing its name with its
                                    // color, so descriptor values A then B give the list [A, B].
                                    ArrayList<ModelFieldEnumValue> aModelFieldEnumValues = new ArrayList<>();
                                    for (IDescriptorModelFieldEnumValue aValue : aValues) {
                                        String aValueName = aValue.getName();
                                        Color aValueColor = aValue.getColor();
                                        ModelFieldEnumValue aFieldEnumValue
                                                = new ModelFieldEnumValue(aValueName, aValueColor);
                                        aModelFieldEnumValues.add(aFieldEnumValue);
                                    }

                                    // createFieldEnum receives the descriptor order, name and
                                    // value list; the returned field then gets the optional
                                    // property groups.
                                    ModelField aField = anEntity.createFieldEnum(aDescriptorField.getOrder(),
                                            aDescriptorField.getName(), aModelFieldEnumValues);

                                    // Each of the four property groups is copied only when the
                                    // descriptor supplies it; a missing group leaves the field's
                                    // properties as the create call made them. The same pattern
                                    // repeats for every field kind below.
                                    if (aDescriptorField.getModelProperties() != null) {
                                        aField.getProperties().getModelProperties().setGenerated(
                                                aDescriptorField.getModelProperties().isGenerated());
                                        aField.getProperties().getModelProperties().setGeneric(
                                                aDescriptorField.getModelProperties().isGeneric());
                                    }

                                    if (aDescriptorField.getRightProperties() != null) {
                                        aField.getProperties().getRightProperties().setEditable(
                                                aDescriptorField.getRightProperties().isEditable());
                                        aField.getProperties().getRightProperties().setVisible(
                                                aDescriptorField.getRightProperties().isVisible());
                                    }

                                    if (aDescriptorField.getDatabaseProperties() != null) {
                                        aField.getProperties().getDatabaseProperties().setNullable(
                                                aDescriptorField.getDatabaseProperties().isNullable());
                                        aField.getProperties().getDatabaseProperties().setUnique(
                                                aDescriptorField.getDatabaseProperties().isUnique());
                                    }

                                    if (aDescriptorField.getDisplayProperties() != null) {
                                        aField.getProperties().getDisplayProperties().setLabel(
                                                aDescriptorField.getDisplayProperties().getLabel());
                                    }

                                } else {
                                    // With no inline values, the enum must come from a named Java
                                    // enum class; lacking both is the one descriptor error this
                                    // pass reports with its own message.
                                    if (Util.isEmptyOrNull(aDescriptorFieldEnum.getSource())) {
                                        throw new Exception("Missing source or values for entity(" +
                                                anEntity.getName() + ") and field enum(" + aDescriptorField.getName() + ")");
                                    } else {
                                        // Class.forName loads the class by its fully qualified
                                        // name and throws ClassNotFoundException if it cannot; the
                                        // cast to an enum class is unchecked, so a non-enum class
                                        // is not rejected at this point.
                                        Class<? extends Enum<?>> aSource = (!Util.isEmptyOrNull(aDescriptorFieldEnum.getSource()) ?
                                                (Class<? extends Enum<?>>) Class.forName(aDescriptorFieldEnum.getSource()) : null);
                                        // This overload takes the loaded enum class instead of a
                                        // value list; the property copying that follows matches
                                        // the inline-values case.
                                        ModelField aField = anEntity.createFieldEnum(aDescriptorField.getOrder(),
                                                aDescriptorField.getName(), aSource);

                                        if (aDescriptorField.getModelProperties() != null) {
                                            aField.getProperties().getModelProperties().setGenerated(
                                                    aDescriptorField.getModelProperties().isGenerated());
                                            aField.getProperties().getModelProperties().setGeneric(
                                                    aDescriptorField.getModelProperties().isGeneric());
                                        }

                                        if (aDescriptorField.getRightProperties() != null) {
                                            aField.getProperties().getRightProperties().setEditable(
                                                    aDescriptorField.getRightProperties().isEditable());
                                            aField.getProperties().getRightProperties().setVisible(
                                                    aDescriptorField.getRightProperties().isVisible());
                                        }

                                        if (aDescriptorField.getDatabaseProperties() != null) {
                                            aField.getProperties().getDatabaseProperties().setNullable(
                                                    aDescriptorField.getDatabaseProperties().isNullable());
                                            aField.getProperties().getDatabaseProperties().setUnique(
                                                    aDescriptorField.getDatabaseProperties().isUnique());
                                        }

                                        if (aDescriptorField.getDisplayProperties() != null) {
                                            aField.getProperties().getDisplayProperties().setLabel(
                                                    aDescriptorField.getDisplayProperties().getLabel());
                                        }

                                    }
                                }
                            } else if (aFieldType.toUpperCase().equals(FieldType.TYPED.name())) {
                                // Typed fields use the same case-insensitive match; the descriptor
                                // object must implement IDescriptorModelFieldTyped for the cast to
                                // hold.
                                IDescriptorModelFieldTyped aDescriptorFieldTyped
                                        = (IDescriptorModelFieldTyped) aDescriptorField;

                                // Primary fields get no ModelField at all, so they are absent from
                                // the entity's field collection and from every lookup that goes
                                // through it.
                                if (!aDescriptorFieldTyped.isPrimary()) {
                                    // The data type is passed on as the descriptor gives it; only
                                    // non-primary typed fields reach this call.
                                    ModelField aField = anEntity.createFieldTyped(aDescriptorField.getOrder(),
                                            aDescriptorField.getName(), aDescriptorFieldTyped.getDataType());

                                    if (aDescriptorField.getModelProperties() != null) {
                                        aField.getProperties().getModelProperties().setGenerated(
                                                aDescriptorField.getModelProperties().isGenerated());
                                        aField.getProperties().getModelProperties().setGeneric(
                                                aDescriptorField.getModelProperties().isGeneric());
                                    }

                                    if (aDescriptorField.getRightProperties() != null) {
                                        aField.getProperties().getRightProperties().setEditable(
                                                aDescriptorField.getRightProperties().isEditable());
                                        aField.getProperties().getRightProperties().setVisible(
                                                aDescriptorField.getRightProperties().isVisible());
                                    }

                                    if (aDescriptorField.getDatabaseProperties() != null) {
                                        aField.getProperties().getDatabaseProperties().setNullable(
                                                aDescriptorField.getDatabaseProperties().isNullable());
                                        aField.getProperties().getDatabaseProperties().setUnique(
                                                aDescriptorField.getDatabaseProperties().isUnique());
                                    }

                                    if (aDescriptorField.getDisplayProperties() != null) {
                                        aField.getProperties().getDisplayProperties().setLabel(
                                                aDescriptorField.getDisplayProperties().getLabel());
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // Second pass: relation fields, once all entities exist
            for (IDescriptorModelEntity aDescriptorEntity : aDescriptorEntities) {
                String anEntityName = aDescriptorEntity.getName();
                // Every entity was created in the first pass, so this lookup by the same
                // descriptor name returns that entity.
                ModelEntity anEntity = getEntity(anEntityName);

                IDescriptorModelField[] aDescriptorFields = aDescriptorEntity.getFields();
                if (!Util.isEmptyOrNull(aDescriptorFields)) {
                    for (IDescriptorModelField aDescriptorField : aDescriptorFields) {
                        String aFieldType = aDescriptorField.getType();
                        String aFieldName = aDescriptorField.getName();

                        if (!Util.isEmptyOrNull(aFieldType)) {
                            // Only relation-typed fields are processed now; enum and typed fields
                            // already exist and are skipped.
                            if (aFieldType.toUpperCase().equals(FieldType.RELATION.name())) {
                                IDescriptorModelFieldRelation aDescriptorFieldRelation
                                        = (IDescriptorModelFieldRelation) aDescriptorField;

                                // Destination names are resolved with getEntity, which lowercases
                                // them, so the descriptor may refer to an entity in any
                                // capitalisation.
                                String aDestination = aDescriptorFieldRelation.getDestination();


                                // Relation Type
                                RelationType aRelationType = aDescriptorFieldRelation.getRelationType();

                                // For CHILD_MULTIPLE and CHILD_SINGLE, the current entity is the
                                // parent and the destination is the child; the field is created on
                                // the parent.
                                if (aRelationType == RelationType.CHILD_MULTIPLE) {
                                    IDescriptorModelFieldRelationChild aDescriptorFieldRelationChild
                                            = (IDescriptorModelFieldRelationChild) aDescriptorFieldRelation;

                                    ModelEntity aParentEntity = anEntity;
                                    ModelEntity aChildEntity = getEntity(aDestination);

                                    ModelFieldRelationChildMultiple aFieldRelation
                                            = aParentEntity.createFieldRelationChildMultiple(aDescriptorField.getOrder(),
                                            aFieldName, aChildEntity);

                                    // Only the name of the reverse parent field is stored here,
                                    // since that field may belong to an entity not yet processed;
                                    // the final pass turns the name into a reference.
                                    aFieldRelation.getProperties().getModelProperties().setParentFieldName(
                                            aDescriptorFieldRelationChild.getParentFieldName());

                                    if (aDescriptorField.getModelProperties() != null) {
                                        aFieldRelation.getProperties().getModelProperties().setGenerated(
                                                aDescriptorField.getModelProperties().isGenerated());
                                        aFieldRelation.getProperties().getModelProperties().setGeneric(
                                                aDescriptorField.getModelProperties().isGeneric());
                                    }

                                    if (aDescriptorField.getRightProperties() != null) {
                                        aFieldRelation.getProperties().getRightProperties().setEditable(
                                                aDescriptorField.getRightProperties().isEditable());
                                        aFieldRelation.getProperties().getRightProperties().setVisible(
                                                aDescriptorField.getRightProperties().isVisible());
                                    }

                                    if (aDescriptorField.getDatabaseProperties() != null) {
                                        aFieldRelation.getProperties().getDatabaseProperties().setNullable(
                                                aDescriptorField.getDatabaseProperties().isNullable());
                                        aFieldRelation.getProperties().getDatabaseProperties().setUnique(
                                                aDescriptorField.getDatabaseProperties().isUnique());
                                    }

                                    if (aDescriptorField.getDisplayProperties() != null) {
                                        aFieldRelation.getProperties().getDisplayProperties().setLabel(
                                                aDescriptorField.getDisplayProperties().getLabel());
                                    }

                                } else if (aRelationType == RelationType.CHILD_SINGLE) {
                                    // Same steps as CHILD_MULTIPLE but through
                                    // createFieldRelationChildSingle; in the final pass, a missing
                                    // reverse field is an error for this kind only.
                                    IDescriptorModelFieldRelationChild aDescriptorFieldRelationChild
                                            = (IDescriptorModelFieldRelationChild) aDescriptorFieldRelation;

                                    ModelEntity aParentEntity = anEntity;
                                    ModelEntity aChildEntity = getEntity(aDestination);

                                    ModelFieldRelationChildSingle aFieldRelation
                                            = aParentEntity.createFieldRelationChildSingle(aDescriptorField.getOrder(),
                                            aFieldName, aChildEntity);

                                    aFieldRelation.getProperties().getModelProperties().setParentFieldName(
                                            aDescriptorFieldRelationChild.getParentFieldName());

                                    if (aDescriptorField.getModelProperties() != null) {
                                        aFieldRelation.getProperties().getModelProperties().setGenerated(
                                                aDescriptorField.getModelProperties().isGenerated());
                                        aFieldRelation.getProperties().getModelProperties().setGeneric(
                                                aDescriptorField.getModelProperties().isGeneric());
                                    }

                                    if (aDescriptorField.getRightProperties() != null) {
                                        aFieldRelation.getProperties().getRightProperties().setEditable(
                                                aDescriptorField.getRightProperties().isEditable());
                                        aFieldRelation.getProperties().getRightProperties().setVisible(
                                                aDescriptorField.getRightProperties().isVisible());
                                    }

                                    if (aDescriptorField.getDatabaseProperties() != null) {
                                        aFieldRelation.getProperties().getDatabaseProperties().setNullable(
                                                aDescriptorField.getDatabaseProperties().isNullable());
                                        aFieldRelation.getProperties().getDatabaseProperties().setUnique(
                                                aDescriptorField.getDatabaseProperties().isUnique());
                                    }

                                    if (aDescriptorField.getDisplayProperties() != null) {
                                        aFieldRelation.getProperties().getDisplayProperties().setLabel(
                                                aDescriptorField.getDisplayProperties().getLabel());
                                    }

                                } else if (aRelationType == RelationType.FOREIGN) {

                                    ModelEntity aSourceEntity = anEntity;
                                    ModelEntity aForeignEntity = getEntity(aDestination);

                                    // The field is created on the source entity and points at the
                                    // destination as its foreign entity; no reverse field name is
                                    // recorded, and the final linking pass leaves it alone.
                                    ModelFieldRelationForeign aFieldRelation
                                            = aSourceEntity.createFieldRelationForeign(aDescriptorField.getOrder(),
                                            aFieldName, aForeignEntity);


                                    if (aDescriptorField.getModelProperties() != null) {
                                        aFieldRelation.getProperties().getModelProperties().setGenerated(
                                                aDescriptorField.getModelProperties().isGenerated());
                                        aFieldRelation.getProperties().getModelProperties().setGeneric(
                                                aDescriptorField.getModelProperties().isGeneric());
                                    }

                                    if (aDescriptorField.getRightProperties() != null) {
                                        aFieldRelation.getProperties().getRightProperties().setEditable(
                                                aDescriptorField.getRightProperties().isEditable());
                                        aFieldRelation.getProperties().getRightProperties().setVisible(
                                                aDescriptorField.getRightProperties().isVisible());
                                    }

                                    if (aDescriptorField.getDatabaseProperties() != null) {
                                        aFieldRelation.getProperties().getDatabaseProperties().setNullable(
                                                aDescriptorField.getDatabaseProperties().isNullable());
                                        aFieldRelation.getProperties().getDatabaseProperties().setUnique(
                                                aDescriptorField.getDatabaseProperties().isUnique());
                                    }

                                    if (aDescriptorField.getDisplayProperties() != null) {
                                        aFieldRelation.getProperties().getDisplayProperties().setLabel(
                                                aDescriptorField.getDisplayProperties().getLabel());
                                    }

                                } else if (aRelationType == RelationType.PARENT) {
                                    // For PARENT the roles flip: the current entity is the child
                                    // and the destination is the parent.
                                    IDescriptorModelFieldRelationParent aDescriptorFieldRelationParent
                                            = (IDescriptorModelFieldRelationParent) aDescriptorFieldRelation;

                                    ModelEntity aChildEntity = anEntity;
                                    ModelEntity aParentEntity = getEntity(aDestination);

                                    ModelFieldRelationParent aFieldRelation
                                            = aChildEntity.createFieldRelationParent(aDescriptorField.getOrder(),
                                            aFieldName, aParentEntity);

                                    // Both reverse names are stored, one for a single-child field
                                    // and one for a multiple-child field on the parent; the final
                                    // pass looks up each one separately.
                                    aFieldRelation.getProperties().getModelProperties().setChildSingleFieldName(
                                            aDescriptorFieldRelationParent.getChildSingleFieldName());

                                    aFieldRelation.getProperties().getModelProperties().setChildMultipleFieldName(
                                            aDescriptorFieldRelationParent.getChildMultipleFieldName());

                                    if (aDescriptorField.getModelProperties() != null) {
                                        aFieldRelation.getProperties().getModelProperties().setGenerated(
                                                aDescriptorField.getModelProperties().isGenerated());
                                        aFieldRelation.getProperties().getModelProperties().setGeneric(
                                                aDescriptorField.getModelProperties().isGeneric());
                                    }

                                    if (aDescriptorField.getRightProperties() != null) {
                                        aFieldRelation.getProperties().getRightProperties().setEditable(
                                                aDescriptorField.getRightProperties().isEditable());
                                        aFieldRelation.getProperties().getRightProperties().setVisible(
                                                aDescriptorField.getRightProperties().isVisible());
                                    }

                                    if (aDescriptorField.getDatabaseProperties() != null) {
                                        aFieldRelation.getProperties().getDatabaseProperties().setNullable(
                                                aDescriptorField.getDatabaseProperties().isNullable());
                                        aFieldRelation.getProperties().getDatabaseProperties().setUnique(
                                                aDescriptorField.getDatabaseProperties().isUnique());
                                    }

                                    if (aDescriptorField.getDisplayProperties() != null) {
                                        aFieldRelation.getProperties().getDisplayProperties().setLabel(
                                                aDescriptorField.getDisplayProperties().getLabel());
                                    }

                                } else {
                                    // Any relation type other than the four handled ones,
                                    // including a null type, ends construction here; a null type
                                    // appears as "null" in the message.
                                    throw new Exception("Unhandled relation type(" + aRelationType + ")");
                                }
                            }
                        }
                    }
                }
            }
        }

        // Link each relation field to its reverse field in the destination entity
        Collection<ModelEntity> anEntities = getEntities().values();
        // This pass runs even when the descriptor had no entities; the emptiness check then skips
        // it, leaving an empty model.
        if (!Util.isCollectionEmptyOrNull(anEntities)) {
            for (ModelEntity anEntity : anEntities) {
                // Fields come from each entity's own collection, so relation fields created in the
                // second pass are all visited here.
                Collection<ModelField> aFields = anEntity.getFields();
                if (!Util.isCollectionEmptyOrNull(aFields)) {
                    for (ModelField aField : aFields) {
                        // Only relation fields take part; enum and typed fields pass through
                        // unchanged.
                        if (ModelFieldChecker.isFieldRelation(aField)) {
                            ModelFieldRelation aFieldRelation = (ModelFieldRelation) aField;
                            ModelEntity aDestinationEntity = aFieldRelation.getDestinationEntity();

                            // The kind checks run in the order parent, child-multiple,
                            // child-single; a foreign relation matches none of them and gets no
                            // reverse link.
                            if (ModelFieldChecker.isFieldParent(aFieldRelation)) {
                                ModelFieldRelationParent aFieldRelationParent = (ModelFieldRelationParent) aField;

                                // Each link is set only while still null, so a link already
                                // present is kept. The stored name is looked up in the destination
                                // entity, here the parent, and the result is cast, so a field of
                                // another kind under that name raises ClassCastException.
                                if (aFieldRelationParent.getChildSingleField() == null) {
                                    aFieldRelationParent.setChildSingleField((ModelFieldRelationChildSingle)
                                            aDestinationEntity.getField(
                                                    aFieldRelationParent.getProperties().getModelProperties()
                                                            .getChildSingleFieldName()));
                                }

                                // The multiple-child reverse field is resolved the same way from
                                // its own stored name, independently of the single-child one.
                                if (aFieldRelationParent.getChildMultipleField() == null) {
                                    aFieldRelationParent.setChildMultipleField((ModelFieldRelationChildMultiple)
                                            aDestinationEntity.getField(
                                                    aFieldRelationParent.getProperties().getModelProperties()
                                                            .getChildMultipleFieldName()));
                                }

                            } else if (ModelFieldChecker.isFieldChildMultiple(aFieldRelation)) {
                                ModelFieldRelationChildMultiple aFieldRelationChildMultiple = (ModelFieldRelationChildMultiple) aField;

                                // A child-multiple field takes its parent reference from its
                                // destination, the child entity, using the parentFieldName stored
                                // in the second pass; no exception follows if the link stays null.
                                if (aFieldRelationChildMultiple.getParentField() == null) {
                                    aFieldRelationChildMultiple.setParentField((ModelFieldRelationParent)
                                            aDestinationEntity.getField(
                                                    aFieldRelationChildMultiple.getProperties().getModelProperties()
                                                            .getParentFieldName()));
                                }
                            } else if (ModelFieldChecker.isFieldChildSingle(aFieldRelation)) {
                                ModelFieldRelationChildSingle aFieldRelationChildSingle = (ModelFieldRelationChildSingle) aField;
                                if (aFieldRelationChildSingle.getParentField() == null) {
                                    aFieldRelationChildSingle.setParentField((ModelFieldRelationParent)
                                            aDestinationEntity.getField(
                                                    aFieldRelationChildSingle.getProperties().getModelProperties()
                                                            .getParentFieldName()));
                                }

                                // The check runs after the lookup, so it fires only when the
                                // lookup under the stored parent field name yielded null; the
                                // message uses the child-single field's full name.
                                if (aFieldRelationChildSingle.getParentField() == null) {
                                    throw new Exception("No reverse field found for field(" + aField.getFullName() + ")");
                                }
                            }
                        }
                    }
                }
            }
        }


        // Logs the model's string form once construction has finished, after every link above has
        // been made.
        logger.info(this.toString());

    }

    /**
     * Clearing the shared instance first makes initialize rebuild from the new JSON; if building
     * fails, the exception propagates and getInstance returns null until a later call succeeds.
     */
    public static void reload(def.js.Object aJSON) throws Exception {
        MODEL = null;
        initialize(aJSON);
    }

    /**
     * Builds the shared model only when none exists; while one does, later calls ignore their JSON
     * argument, which is why reload resets it first. A failing build leaves the instance null.
     */
    public static void initialize(def.js.Object aJSON) throws Exception {
        if (MODEL == null) {
            MODEL = createModel(aJSON);

            logger.info("Model initialized");
        }
    }

    /**
     * Parses the JSON into a DescriptorModel and builds a fresh Model without touching the shared
     * instance, so the caller gets an independent model.
     */
    public static Model createModel(def.js.Object aJSON) throws Exception {
        IDescriptorModel aModelDescriptor = new DescriptorModel(aJSON);

        return new Model(aModelDescriptor);
    }

    /**
     * Returns null before the first successful initialize and after a reload whose build failed.
     */
    public static Model getInstance() {
        return MODEL;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public ModelProperties getProperties() {
        return properties;
    }

    /**
     * Returns the live map keyed by lowercased names, so changes made through it alter this model.
     */
    public TreeMap<String, ModelEntity> getEntities() {
        return entities;
    }

    /**
     * Lookup is case-insensitive because both this and addEntity lowercase the name, e.g.
     * "Customer" and "CUSTOMER" both find key "customer"; an unknown name gives null and a null
     * name throws NullPointerException.
     */
    public ModelEntity getEntity(String aName) {
        return entities.get(aName.toLowerCase());
    }

    /**
     * Map.put replaces any entity already stored under the same lowercased name, so duplicate
     * names keep only the last entity added.
     */
    protected ModelEntity addEntity(ModelEntity anEntity) {
        entities.put(anEntity.getName().toLowerCase(), anEntity);
        return anEntity;
    }

    /**
     * The new entity receives this model, then is registered in the map before being returned.
     */
    protected ModelEntity createEntity(String aName) throws Exception {
        ModelEntity anEntity = new ModelEntity(this, aName);
        return addEntity(anEntity);
    }

    /**
     * Returns a sorted copy of the lowercased keys; changes to the set do not affect the model.
     */
    public TreeSet<String> getEntityNames() {
        return new TreeSet(entities.keySet());
    }

    /**
     * Names come from each entity's getName rather than from the lowercased keys. Returns null,
     * not an empty set, both when the model has no entities and when none of them is a root.
     */
    public TreeSet<String> getRootEntityNames() throws Exception {
        Collection<ModelEntity> aRootEntities = getRootEntities();
        if (!Util.isCollectionEmptyOrNull(aRootEntities)) {
            TreeSet<String> anEntityNames = new TreeSet<>();
            for (ModelEntity anEntity : aRootEntities) {
                anEntityNames.add(anEntity.getName());
            }
            return anEntityNames;
        }
        return null;
    }

    /**
     * Collects entities whose isRoot holds, in lowercase-key order; returns null for an empty map
     * but an empty list when entities exist and none is a root.
     */
    public Collection<ModelEntity> getRootEntities() throws Exception {
        if (!Util.isJavaMapEmptyOrNull(entities)) {
            ArrayList<ModelEntity> anEntities = new ArrayList<>();
            for (ModelEntity anEntity : entities.values()) {
                if (anEntity.isRoot()) {
                    anEntities.add(anEntity);
                }
            }
            return anEntities;
        }
        return null;
    }


    /**
     * The entity must exist, since the result of getEntity is used without a null check.
     */
    public List<String> getVisibleFieldNames(String anEntityName) throws Exception {
        ModelEntity anEntity = getEntity(anEntityName);
        return anEntity.getVisibleFieldNames();
    }

    /**
     * Throws when the named field is not a relation field; for relation fields, the destination is
     * the entity resolved from the descriptor's destination name in the second pass.
     */
    public ModelEntity getDestinationEntity(String anEntityName, String aFieldName) throws Exception {
        ModelEntity anEntity = getEntity(anEntityName);
        ModelField aField = anEntity.getField(aFieldName);
        if (ModelFieldChecker.isFieldRelation(aField)) {
            ModelFieldRelation aModelField = (ModelFieldRelation) aField;
            return aModelField.getDestinationEntity();
        } else {
            throw new Exception("Field(" + aFieldName + ") of entity(" + anEntityName + ") is not a relation field");
        }
    }

    /**
     * Builds on getDestinationEntity and so throws in the same cases.
     */
    public String getDestinationEntityName(String anEntityName, String aFieldName) throws Exception {
        return getDestinationEntity(anEntityName, aFieldName).getName();
    }

    /**
     * For child-single or child-multiple fields, returns the name of the reverse parent field
     * linked by the constructor's final pass; parent, foreign and non-relation fields throw.
     */
    public String getChildToParentFieldName(String anEntityName, String aChildFieldName) throws Exception {
        ModelEntity anEntity = getEntity(anEntityName);
        ModelField aField = anEntity.getField(aChildFieldName);
        if (ModelFieldChecker.isFieldChildSingle(aField)) {
            ModelFieldRelationChildSingle aModelField = (ModelFieldRelationChildSingle) aField;
            return aModelField.getParentField().getName();
        } else if (ModelFieldChecker.isFieldChildMultiple(aField)) {
            ModelFieldRelationChildMultiple aModelField = (ModelFieldRelationChildMultiple) aField;
            return aModelField.getParentField().getName();
        } else {
            throw new Exception("Field(" + aChildFieldName + ") of entity(" + anEntityName + ") is not a child-single " +
                    "or child-multiple field");
        }
    }

}
