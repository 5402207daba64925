/*
 * Builds a key-to-object map from the browser window's global "resources" object once, at
 * construction, and answers every lookup from that map. The constructor walks the global's keys
 * and passes each value to loadResource, which stores and logs it. getResource reads the map
 * directly, getJSONResource hands out an independent copy, and getImageResource returns the stored
 * object itself.
 */
package com.taldevia.javascript.applicationuireact.resources.loader;

import com.taldevia.javascript.applicationui.resource.ResourceProvider;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import def.dom.Globals;
import def.js.JSON;

import java.util.HashMap;

public class ReactResourceProvider implements ResourceProvider
{
  private static final Logger logger = Util.getLogger(ReactResourceProvider.class.getName());

  private final HashMap<String,def.js.Object> resources = new HashMap<>();

  /**
   * Loads every resource the page declares in its global "resources" object, one per key.
   */
  public ReactResourceProvider()
  {
    def.js.Object aResources = (def.js.Object) Globals.window.$get("resources");
    // If the page defines no "resources" global, the map stays empty and every lookup returns
    // null.
    if(aResources != null)
    {
      for(def.js.String aKey : def.js.Object.keys(aResources))
      {
        loadResource(aKey.toString(), (def.js.Object) aResources.$get(aKey.toString()));
      }
    }
  }

  /**
   * Returns a deep copy of the resource, made through a JSON round trip.
   */
  public def.js.Object getJSONResource(String aKey)
  {
    def.js.Object aResource = getResource(aKey);
    if(aResource != null)
    {
	  // Stringify-then-parse builds a new object graph, so callers can change the result without
	  // touching the stored resource; values JSON cannot represent, such as functions, are lost in
	  // the copy.
	  return new def.js.Object(JSON.parse(JSON.stringify(aResource)));
    }
    return null;
  }
  
  public def.js.Object getImageResource(String aKey)
  {
	def.js.Object aResource = getResource(aKey);
	return aResource;
  }

  
  @Override
  public def.js.Object getResource(String aKey)
  {
    // An unknown key yields null rather than an exception.
    if(resources.containsKey(aKey)) 
    {
	  return resources.get(aKey);
    }
    return null;
  }

  private void loadResource(String aKey, def.js.Object aResource)
  {
	// A repeated key replaces the earlier value.
	resources.put(aKey,aResource);
	logger.info("Resource loaded: "+aKey);
  }
}
