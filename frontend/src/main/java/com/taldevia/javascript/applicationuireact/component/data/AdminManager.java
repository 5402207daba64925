package com.taldevia.javascript.applicationuireact.component.data;

import com.taldevia.javascript.applicationuireact.rest.client.RestClient;

import def.js.Promise;

/**
 * Thin pass-through to the REST client for model and workflow administration. Every call passes
 * null as the client's last argument and returns the client's promise unchanged.
 */
public class AdminManager {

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
  public AdminManager(RestClient anApiClient) {
    // Save the API client
    this.apiClient = anApiClient;
  }

  /*----------------------------------------------------------------
   * Public(s).
   */

  /**
   * Get the model
   * 
   * @return a promise on the model
   * @throws Exception
   */
  public Promise<def.js.Object> getModel() throws Exception {
    // The get and reload pairs reach separate client calls, so callers choose which one they need.
    return apiClient.getModel(null);
  }
  
  /**
   * Reload the model
   * 
   * @return a promise on the model
   * @throws Exception
   */
  public Promise<def.js.Object> reloadModel() throws Exception {
    return apiClient.reloadModel(null);
  }

  /**
   * Get the workflow
   * 
   * @return a promise on the workflow
   * @throws Exception
   */
  public Promise<def.js.Object> getWorkflow() throws Exception {
    return apiClient.getWorkflow(null);
  }

  /**
   * Reload the workflow
   * 
   * @return a promise on the workflow
   * @throws Exception
   */
  public Promise<def.js.Object> reloadWorkflow() throws Exception {
    return apiClient.reloadWorkflow(null);
  }

}
