package com.taldevia.javascript.applicationuireact.component.data;

import com.taldevia.javascript.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.javascript.applicationfrontend.domain.FrontendUserRoleEntity;
import com.taldevia.javascript.applicationuireact.rest.client.RestClient;
import com.taldevia.javascript.datatype.email.Email;

import def.js.Promise;
import jsweet.lang.Async;
import jsweet.util.Lang;

import java.util.function.Consumer;

/**
 * Pass-through to the REST client for user and account calls. Only login forwards an error
 * handler; every other call passes null as the client's last argument.
 */
public class UserManager {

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
  public UserManager(RestClient anApiClient) {
    // Save the API client
    this.apiClient = anApiClient;
  }

  /*----------------------------------------------------------------
   * Public(s).
   */

  /**
   * Login
   * 
   * @param aLogin
   * @param aPassword
   * @param onError
   * @return the promise on the logged user
   * @throws Exception
   */
  public Promise<FrontendUserEntity> login(Email aLogin, String aPassword, Consumer<Object> onError) throws Exception {
    // Login failures are reported through onError, given to the client as is.
    return apiClient.login(aLogin, aPassword, onError);
  }

  /**
   * Logout
   * 
   * @throws Exception
   */
  public void logout() throws Exception {
    // Nothing is returned, so callers cannot wait for the logout to finish.
    apiClient.logout(null);
  }

  /**
   * Get the user
   * 
   * @return a promise on the user
   * @throws Exception
   */
  public Promise<FrontendUserEntity> retrieveUser() throws Exception {
    return apiClient.retrieveUser(null);
  }

  /**
   * Get all user's roles.
   * 
   * @return a promise on the roles
   * @throws Exception
   */
  public Promise<FrontendUserRoleEntity[]> retrieveUserRoles() throws Exception {
    return apiClient.retrieveUserRoles(null);
  }

  /**
   * Generate the user form information.
   * 
   * @return the promise on the user
   * @throws Exception
   */
  public Promise<FrontendUserEntity> createUser() throws Exception {
    return apiClient.createUser(null);
  }

  /**
   * Register the user
   * 
   * @param aUser
   * @return the promise on the user
   * @throws Exception
   */
  public Promise<FrontendUserEntity> registerUser(FrontendUserEntity aUser) throws Exception {
    return apiClient.registerUser(aUser, null);
  }

  /**
   * Update the user
   * 
   * @param aUser
   * @return the promise on the user
   * @throws Exception
   */
  @Async
  public Promise<FrontendUserEntity> updateUser(FrontendUserEntity aUser) throws Exception {
    Lang.await(apiClient.updateUser(aUser, null));
    // The caller gets a fresh retrieval of the user instead of the update's own response. The
    // retrieval is issued once the update has finished.
    return Lang.asyncReturn(Lang.await(retrieveUser()));
  }

  /**
   * Unregister a user.
   * 
   * @param aLogin
   * @throws Exception
   */
  public void unregisterUser(Email aLogin) throws Exception {
    // Like activate and reset, this returns nothing, so the outcome is not visible to the caller.
    apiClient.unregisterUser(aLogin, null);
  }

  /**
   * Activate a user.
   * 
   * @param aLogin
   * @throws Exception
   */
  public void activateUser(Email aLogin) throws Exception {
    apiClient.activateUser(aLogin, null);
  }

  /**
   * Reset a user's password.
   * 
   * @param aLogin
   * @throws Exception
   */
  public void resetPassword(Email aLogin) throws Exception {
    apiClient.resetPassword(aLogin, null);
  }
}
