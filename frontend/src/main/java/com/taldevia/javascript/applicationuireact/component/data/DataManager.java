/*
 * Turns entity read and write requests from the front end into calls on the REST client it was
 * given. Most methods lower-case the entity name before forwarding. add first checks the entity's
 * relation fields against the server. It clears foreign references that no longer resolve and
 * rejects parent references that do not resolve. For owned top-level entities it then fills in the
 * session user as owner before sending. The "OrFacade" readers switch to the facade endpoints when
 * the session is a user session and the entity is marked as a facade.
 */
package com.taldevia.javascript.applicationuireact.component.data;

import com.taldevia.javascript.applicationfrontend.data.WSDataManagerInterface;
import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.javascript.applicationmodel.field.ModelFieldChecker;
import com.taldevia.javascript.applicationmodel.field.relation.ModelFieldRelation;
import com.taldevia.javascript.applicationmodel.field.relation.foreign.ModelFieldRelationForeign;
import com.taldevia.javascript.applicationmodel.field.relation.parent.ModelFieldRelationParent;
import com.taldevia.javascript.applicationuireact.rest.client.RestClient;
import com.taldevia.javascript.applicationuireact.session.ReactSession;

import def.js.Promise;
import def.js.Uint8Array;

import java.util.function.Consumer;

import jsweet.lang.Async;
import jsweet.util.Lang;

public class DataManager implements WSDataManagerInterface {

    /**
     * Every request in this class goes through this client.
     */
    private final RestClient apiClient;

    public DataManager(RestClient anApiClient) {
        this.apiClient = anApiClient;
    }

    public String getImageUrl(String anEntityName, String aFieldName, Integer anEntityId) throws Exception {
        // Entity names are lower-cased before they reach the client, so "Task" and "task" address
        // the same entity.
        anEntityName = anEntityName.toLowerCase();
        return this.apiClient.getImageUrl(anEntityName, aFieldName, anEntityId);
    }

    public Promise<Uint8Array> getImageData(String anEntityName, String aFieldName, Integer anEntityId) throws Exception {
        anEntityName = anEntityName.toLowerCase();
        return this.apiClient.getImageData(anEntityName, aFieldName, anEntityId, null);
    }

    @Override
    public Promise<FrontendEntity> create(String anEntityName) throws Exception {
        anEntityName = anEntityName.toLowerCase();
        return this.apiClient.create(anEntityName, null);
    }

    @Override
    public void delete(String anEntityName, Integer anEntityId, Consumer<Void> atEnd) throws Exception {
        anEntityName = anEntityName.toLowerCase();
        this.apiClient.delete(anEntityName, anEntityId, null, atEnd);
    }

    @Override
    @Async
    public Promise<FrontendEntity> add(FrontendEntity aData) throws Exception {
        // Model metadata for the entity being added drives which fields are checked below.
        FrontEndModelEntity aModelEntity = FrontEndModel.getInstance().getEntity(aData.getEntityName());
        for (FrontEndModelField aModelField : aModelEntity.getFields().values()) {
            if (ModelFieldChecker.isFieldRelation(aModelField.getField())) {
                ModelFieldRelation aFieldRelation = (ModelFieldRelation) aModelField.getField();
                if (ModelFieldChecker.isFieldForeign(aFieldRelation)) {
                    ModelFieldRelationForeign aFieldForeign = (ModelFieldRelationForeign) aFieldRelation;
                    // An "owner" field that points to the user entity is skipped here, because it
                    // is filled in from the session further down.
                    if (aFieldForeign.getDestinationEntity().isUser() && aFieldForeign.getName().equalsIgnoreCase("owner")) {
                        continue;
                    }
                    // Each referenced id is looked up with an awaited read, so the checks run one
                    // after another before the add request is sent.
                    Integer aForeignEntityId = (Integer) aModelField.getValue(aData);
                    if (aForeignEntityId != null) {
                        FrontendEntity aForeignObject = Lang.await(ReactSession.getSession().getDataManager().get(aFieldForeign.getDestinationEntity().getName(), aForeignEntityId));
                        if (aForeignObject == null) {
                            // A foreign key whose target no longer exists is cleared instead of
                            // failing the add; for example, a reference to deleted record 7 is
                            // sent as null.
                            aModelField.setValue(aData, null);
                        }
                    }
                } else {
                    if (ModelFieldChecker.isFieldParent(aFieldRelation)) {
                        ModelFieldRelationParent aFieldParent = (ModelFieldRelationParent) aFieldRelation;
                        Integer aParentEntityId = (Integer) aModelField.getValue(aData);
                        if (aParentEntityId != null) {
                            FrontendEntity aParentObject = Lang.await(ReactSession.getSession().getDataManager().get(aFieldParent.getDestinationEntity().getName(), aParentEntityId));
                            if (aParentObject == null) {
                                // A missing parent, unlike a missing foreign target, aborts the
                                // add, so the returned promise rejects with this message naming
                                // the id and the field.
                                throw new Exception("Unknown referenced entity(" + aParentEntityId + ") from field(" + aFieldParent.getFullName() + ")");
                            }
                        }
                    }
                }
            }
        }
        // Only root, indicator and coloured indicator entities get an owner, and only when their
        // model properties mark them as owned.
        if (aModelEntity.getEntity().isRoot() || aModelEntity.getEntity().isIndicator() || aModelEntity.getEntity().isColoredIndicator()) {
            if (aModelEntity.getEntity().getProperties().getModelProperties().isOwned()) {
                FrontEndModelField aUserField = aModelEntity.getField("owner");
                // An owner that is already set is kept; only an empty one takes the current
                // session user's id.
                if (aUserField.getValue(aData) == null) {
                    aUserField.setValue(aData, ReactSession.getSession().getUser().getEntityId());
                }
            }
        }
        Promise<FrontendEntity> aPromise = this.apiClient.add(aData, null);
        return aPromise;
    }

    @Override
    public Promise<FrontendEntity> getOrFacade(String anEntityName, Integer anEntityId) throws Exception {
        // Example: with a user session and a facade entity, this returns getFacade; in every other
        // case it returns the plain get.
        if (ReactSession.getSession().isUser() && FrontEndModel.getInstance().getEntity(anEntityName).getEntity().isFacade()) {
            return this.getFacade(anEntityName, anEntityId);
        }
        return this.get(anEntityName, anEntityId);
    }

    @Override
    public Promise<FrontendEntity> get(String anEntityName, Integer anEntityId) throws Exception {
        anEntityName = anEntityName.toLowerCase();
        Promise<FrontendEntity> aPromise = this.apiClient.get(anEntityName, anEntityId, null);
        return aPromise;
    }

    @Override
    public Promise<FrontendEntity> getFacade(String anEntityName, Integer anEntityId) throws Exception {
        anEntityName = anEntityName.toLowerCase();
        Promise<FrontendEntity> aPromise = this.apiClient.getFacade(anEntityName, anEntityId, null);
        return aPromise;
    }

    @Override
    public Promise<FrontendEntity> getUnique(String anEntityName, String[] aFieldNames, Object[] aParams) throws Exception {
        return this.apiClient.getUnique(anEntityName, aFieldNames, aParams, null);
    }

    @Override
    public Promise<FrontendEntity[]> getAllOrFacade(String anEntityName) throws Exception {
        // The same rule as getOrFacade, applied to whole-collection reads.
        if (ReactSession.getSession().isUser() && FrontEndModel.getInstance().getEntity(anEntityName).getEntity().isFacade()) {
            return this.getAllFacade(anEntityName);
        }
        return this.getAll(anEntityName);
    }

    @Override
    public Promise<FrontendEntity[]> getAll(String anEntityName) throws Exception {
        anEntityName = anEntityName.toLowerCase();
        Promise<FrontendEntity[]> aPromise = this.apiClient.getAll(anEntityName, null);
        return aPromise;
    }

    @Override
    public Promise<FrontendEntity[]> getAllFacade(String anEntityName) throws Exception {
        anEntityName = anEntityName.toLowerCase();
        Promise<FrontendEntity[]> aPromise = this.apiClient.getAllFacade(anEntityName, null);
        return aPromise;
    }

    /**
     * Reads the records linked to one entity through the named child field; the field name is
     * passed as given, and only the entity name is lower-cased.
     */
    public Promise<FrontendEntity[]> getChilds(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
        anEntityName = anEntityName.toLowerCase();
        Promise<FrontendEntity[]> aPromise = this.apiClient.getChilds(anEntityName, anEntityId, aChildFieldName, null);
        return aPromise;
    }

}
