/*
 * Read contract for a model descriptor: its name, package, five property sections and its
 * entities. DescriptorModel implements it over JSON and returns null for any section or entity
 * list whose key is absent.
 */
package com.taldevia.javascript.applicationmodeldescriptor.model;

import com.taldevia.javascript.applicationmodeldescriptor.entity.IDescriptorModelEntity;

/** <p>Describes the properties of a model.</p>
 */
public interface IDescriptorModel
{
    public String getName();

    public String getPackage();

    public IDescriptorModelProperties getProperties();

    public IDescriptorModelModelProperties getModelProperties();

    public IDescriptorModelDatabaseProperties getDatabaseProperties();

    public IDescriptorModelRightProperties getRightProperties();

    public IDescriptorModelDisplayProperties getDisplayProperties();

    public IDescriptorModelEntity[] getEntities();
}
