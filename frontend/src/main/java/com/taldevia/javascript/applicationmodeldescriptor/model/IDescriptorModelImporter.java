/*
 * Contract for a source that supplies model details for import: application name and package,
 * entity and field names, relations, and per-field flags, type and enum data. Any call may throw
 * any Exception.
 */
package com.taldevia.javascript.applicationmodeldescriptor.model;

import com.taldevia.javascript.applicationmodeldescriptor.field.enums.FieldEnumValue;
import com.taldevia.javascript.applicationmodeldescriptor.field.relation.Relation;

import java.util.ArrayList;
import java.util.TreeSet;

public interface IDescriptorModelImporter
{
    public String getApplicationName() throws Exception;

    public String getApplicationPackage() throws Exception;

    /**
     * TreeSet gives the names in sorted String order, with no duplicates.
     */
    public TreeSet<String> getEntityNames() throws Exception;

    public boolean isEntityOwned(String anEntityName) throws Exception;

    /**
     * Field names for one entity, likewise sorted and free of duplicates.
     */
    public TreeSet<String> getFieldNames(String anEntityName) throws Exception;

    /**
     * Relations come as a list, so their order is kept and duplicates are possible.
     */
    public ArrayList<Relation> getRelations() throws Exception;

    public boolean isFieldVisible(String anEntityName, String aFieldName, boolean aDefaultValue) throws Exception;

    public boolean isFieldEditable(String anEntityName, String aFieldName, boolean aDefaultValue) throws Exception;

    public boolean isFieldNullable(String anEntityName, String aFieldName, boolean aDefaultValue) throws Exception;

    public boolean isFieldUnique(String anEntityName, String aFieldName, boolean aDefaultValue) throws Exception;

    public String getFieldType(String anEntityName, String aFieldName) throws Exception;

    public boolean isFieldContainerRecursive(String anEntityName, String aFieldName, boolean aDefaultValue) throws Exception;

    /**
     * Enum values come as an ordered list of FieldEnumValue; getFieldEnumSource is queried
     * separately for the same entity and field.
     */
    public ArrayList<FieldEnumValue> getFieldEnumValues(String anEntityName, String aFieldName) throws Exception;

    public String getFieldEnumSource(String anEntityName, String aFieldName) throws Exception;
}
