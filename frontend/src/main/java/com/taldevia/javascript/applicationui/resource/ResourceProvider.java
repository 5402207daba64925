/*
 * Declares one lookup that returns a JavaScript object for a resource name.
 */
package com.taldevia.javascript.applicationui.resource;

public interface ResourceProvider
  {
    public def.js.Object getResource(String aResourceName) throws Exception ;
  }
