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

/**
 * Data access used by the frontend. Most methods lower-case the entity name before calling the
 * REST client, so callers may pass any case. A null name fails at toLowerCase before any request
 * is made.
 */
public class DataManager implements WSDataManagerInterface {

  /**
   * API Client
   */
  private final RestClient apiClient;

  /*----------------------------------------------------------------
   * Constructor(s).
   */

  /**
   * Constructor
   * 
   * @param anApiClient
   */
  public DataManager(RestClient anApiClient) {
    // Save the API client
    this.apiClient = anApiClient;
  }

  /*----------------------------------------------------------------
   * Implementation(s).
   */

  /**
   * Image URL
   * 
   * @param anEntityName
   * @param aFieldName
   * @param anEntityId
   * @return the image URL
   * @throws Exception
   */
  public String getImageUrl(String anEntityName, String aFieldName, Integer anEntityId) throws Exception {
    // Compute name
    anEntityName = anEntityName.toLowerCase();
    // Call the API
    return apiClient.getImageUrl(anEntityName, aFieldName, anEntityId);
  }

  /**
   * Image data
   * 
   * @param anEntityName
   * @param aFieldName
   * @param anEntityId
   * @return a promise on the image data
   * @throws Exception
   */
  public Promise<Uint8Array> getImageData(String anEntityName, String aFieldName, Integer anEntityId) throws Exception {
    // Compute name
    anEntityName = anEntityName.toLowerCase();
    // Call the API
    return apiClient.getImageData(anEntityName, aFieldName, anEntityId, null);
  }

  /**
   * Build an entity.
   * 
   * @param anEntityName
   * @return a promise on the entity
   * @throws Exception
   */
  public Promise<FrontendEntity> create(String anEntityName) throws Exception {
    // Compute name
    anEntityName = anEntityName.toLowerCase();
    // Call the API
    return apiClient.create(anEntityName, null);
  }

  /**
   * Delete an entity.
   * 
   * @param anEntityName
   * @param anEntityId
   * @param atEnd
   * @throws Exception
   */
  public void delete(String anEntityName, Integer anEntityId, Consumer<Void> atEnd) throws Exception {
    // Compute name
    anEntityName = anEntityName.toLowerCase();
    // Call the API
    apiClient.delete(anEntityName, anEntityId, null, atEnd);
  }

  /**
   * Add an entity.
   * 
   * @param aData
   * @return a promise on the updated entity
   * @throws Exception
   */
  @Async
  public Promise<FrontendEntity> add(FrontendEntity aData) throws Exception {
    // Retrieve the entity descriptor
    FrontEndModelEntity aModelEntity = FrontEndModel.getInstance().getEntity(aData.getEntityName());
    // Process the fields
    for (FrontEndModelField aModelField : aModelEntity.getFields().values()) {
      // Is a relation field
      if (ModelFieldChecker.isFieldRelation(aModelField.getField()) == true) {
        // Retrieve the field
        ModelFieldRelation aFieldRelation = (ModelFieldRelation)aModelField.getField();
        // Depending on the type
        // Object relation
        if (ModelFieldChecker.isFieldForeign(aFieldRelation) == true) {
          // Retrieve the relation
          ModelFieldRelationForeign aFieldForeign = (ModelFieldRelationForeign)aFieldRelation;
          // User field
          if ((aFieldForeign.getDestinationEntity().isUser() == true) &&
              (aFieldForeign.getName().equalsIgnoreCase("owner"))) {
            // Do nothing, not mandatory
          }
          else {
            // Retrieve the object
            Integer aForeignEntityId = (Integer)aModelField.getValue(aData);
            // Exists ?
            if (aForeignEntityId != null) {
              // Retrieve the linked object
              FrontendEntity aForeignObject = Lang.await(ReactSession.getSession().getDataManager().get(aFieldForeign.getDestinationEntity().getName(), aForeignEntityId));
              // Found ?
              if (aForeignObject == null) {
                // Not found, clear it anyway
                aModelField.setValue(aData, null);
              }
            }
          }
        }
        // Parent relation
        else if (ModelFieldChecker.isFieldParent(aFieldRelation) == true) {
          // Retrieve the relation
          ModelFieldRelationParent aFieldParent = (ModelFieldRelationParent)aFieldRelation;
          // mandatory parent field
          Integer aParentEntityId = (Integer)aModelField.getValue(aData);
          // Exists ?
          if (aParentEntityId != null) {
            // Retrieve the linked parent
            FrontendEntity aParentObject = Lang.await(ReactSession.getSession().getDataManager().get(aFieldParent.getDestinationEntity().getName(), aParentEntityId));
            // Found ?
            if (aParentObject == null) {
              // Failure
              throw new Exception("Unknown referenced entity(" + aParentEntityId + ") from field(" + aFieldParent.getFullName() + ")");
            }
          }
        }
      }
    }
    // Add owner ?
    if ((aModelEntity.getEntity().isRoot() == true) ||
        (aModelEntity.getEntity().isIndicator() == true) ||
        (aModelEntity.getEntity().isColoredIndicator() == true)) {
      // Only root, indicator and colored-indicator entities whose model properties mark them as
      // owned get an owner. This step runs after the relation pass, which leaves a user-typed
      // "owner" foreign field unchecked, so an empty owner can still be filled here.
      if (aModelEntity.getEntity().getProperties().getModelProperties().isOwned() == true) {
        // An owned entity is expected to declare a field named exactly "owner". That name matches
        // the one the relation loop skips, case aside.
        FrontEndModelField aUserField = aModelEntity.getField("owner");
        // An owner the caller already set is kept. Only a null owner is replaced by the logged
        // user's entity id.
        if (aUserField.getValue(aData) == null) {
          // Put logged user
          aUserField.setValue(aData, ReactSession.getSession().getUser().getEntityId());
        }
      }
    }
    // Call the API
    Promise<FrontendEntity> aPromise = apiClient.add(aData, null);
    // Return the response
    return aPromise;
  }

  /**
   * Find the user's entity or the facade if the user is a registered one.
   * 
   * @param anEntityName
   * @return a promise on the entity
   * @throws Exception
   */
  public Promise<FrontendEntity> getOrFacade(String anEntityName, Integer anEntityId) throws Exception {
    // The facade variant is used only when the session is a user session and the entity is marked
    // as a facade. The model lookup here uses the name as given, before any lower-casing.
    if ((ReactSession.getSession().isUser() == true) &&
        (FrontEndModel.getInstance().getEntity(anEntityName).getEntity().isFacade() == true)) {
      // Facade
      return getFacade(anEntityName, anEntityId);
    }
    else {
      // Any other session, or any non-facade entity, reads the full entity.
      return get(anEntityName, anEntityId);
    }
  }

  /**
   * Find an entity.
   * 
   * @param anEntityName
   * @param anEntityId
   * @return a promise on the entity
   * @throws Exception
   */
  public Promise<FrontendEntity> get(String anEntityName, Integer anEntityId) throws Exception {
    // Compute name
    anEntityName = anEntityName.toLowerCase();
    // Call the API
    Promise<FrontendEntity> aPromise = apiClient.get(anEntityName, anEntityId, null);
    // Return the response
    return aPromise;
  }

  /**
   * Find a facade.
   * 
   * @param anEntityName
   * @param anEntityId
   * @return a promise on the entity
   * @throws Exception
   */
  public Promise<FrontendEntity> getFacade(String anEntityName, Integer anEntityId) throws Exception {
    // Compute name
    anEntityName = anEntityName.toLowerCase();
    // Call the API
    Promise<FrontendEntity> aPromise = apiClient.getFacade(anEntityName, anEntityId, null);
    // Return the response
    return aPromise;
  }

  /**
   * Find an entity from fields
   * 
   * @param anEntityName
   *          Name of the entity
   * @param aFieldNames
   *          list of field names
   * @param aParams
   *          list of field values
   * @return a promise on the entity
   * @throws Exception
   */
  public Promise<FrontendEntity> getUnique(String anEntityName, String[] aFieldNames, Object[] aParams)
      throws Exception {
    // Unlike the other lookups, the entity name is passed on as given, without lower-casing. The
    // field names and values are expected to line up by index.
    return apiClient.getUnique(anEntityName, aFieldNames, aParams, null);
  }

  /**
   * Find the user's entities or the facade if the user is a registered one.
   * 
   * @param anEntityName
   * @return a promise on the entity
   * @throws Exception
   */
  public Promise<FrontendEntity[]> getAllOrFacade(String anEntityName) throws Exception {
    // The same facade rule as getOrFacade applies, here for whole lists.
    if ((ReactSession.getSession().isUser() == true) &&
        (FrontEndModel.getInstance().getEntity(anEntityName).getEntity().isFacade() == true)) {
      // Facade
      return getAllFacade(anEntityName);
    }
    else {
      // Anything other than a user session on a facade entity lists the full entities.
      return getAll(anEntityName);
    }
  }

  /**
   * Find all entities.
   * 
   * @param anEntityName
   * @return a promise on the entity
   * @throws Exception
   */
  public Promise<FrontendEntity[]> getAll(String anEntityName) throws Exception {
    // Compute name
    anEntityName = anEntityName.toLowerCase();
    // Call the API
    Promise<FrontendEntity[]> aPromise = apiClient.getAll(anEntityName, null);
    // Return the response
    return aPromise;
  }

  /**
   * Find all facades.
   * 
   * @param anEntityName
   * @return a promise on the entity
   * @throws Exception
   */
  public Promise<FrontendEntity[]> getAllFacade(String anEntityName) throws Exception {
    // Compute name
    anEntityName = anEntityName.toLowerCase();
    // Call the API
    Promise<FrontendEntity[]> aPromise = apiClient.getAllFacade(anEntityName, null);
    // Return the response
    return aPromise;
  }

  /**
   * Find the children from a parent.
   * 
   * @param anEntityName
   * @param anEntityId
   * @return a promise on the entity
   * @throws Exception
   */
  public Promise<FrontendEntity[]> getChilds(String anEntityName, Integer anEntityId, String aChildFieldName)
      throws Exception {
    // Compute name
    anEntityName = anEntityName.toLowerCase();
    // Call the API
    Promise<FrontendEntity[]> aPromise = apiClient.getChilds(anEntityName, anEntityId, aChildFieldName, null);
    // Return the response
    return aPromise;
  }
}
