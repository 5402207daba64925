package com.taldevia.javascript.applicationuireact.resources.loader;

import com.taldevia.javascript.applicationui.resource.ResourceProvider;
import com.taldevia.javascript.util.logger.Logger;

import def.dom.Globals;
import def.js.JSON;
import def.js.Object;

import java.util.HashMap;

/**
 * Holds resources in memory by key. Lookups for an unknown key return null rather than throwing.
 */
public class ReactResourceProvider 
	implements
		ResourceProvider
{
	private static final Logger logger = Logger.getLogger(ReactResourceProvider.class.getName());

	private final HashMap<String, Object> resources = new HashMap<>();

	/**
	 * Loads every resource the page declares in its global "resources" object, one per key.
	 */
	public ReactResourceProvider()
	{
		Object aResources = (Object) Globals.window.$get("resources");
		if( aResources != null )
		{
			for( def.js.String aKey : Object.keys(aResources) )
			{
				loadResource(aKey.toString(), (Object) aResources.$get(aKey.toString()));
			}
		}
	}
	
	/**
	 * The caller gets its own copy and may change it without touching the stored entry. Values
	 * JSON cannot hold, such as functions, are dropped from the copy.
	 */
	public Object getJSONResource( String aKey )
	{
		Object aResource = getResource(aKey);
		if( aResource != null )
		{
			// Deep copy through a JSON round trip
			return new Object(JSON.parse( JSON.stringify(aResource) ));	
		}
		return null;
	}

	/**
	 * Unlike JSON resources, images are returned as stored, not copied.
	 */
	public Object getImageResource( String aKey )
	{
		Object aResource = getResource(aKey);
		return aResource;
	}

	/**
	 * Récupère une ressource quelconque
	 * @param aKey clé servant à catégoriser la ressource
	 * @return La ressource trouvée, ou null si elle n'existe pas
	 */
	@Override
	public Object getResource( String aKey )
	{
		if( resources.containsKey(aKey) )
		{
			return resources.get(aKey);
		}
		return null;
	}

	/**
	 * Charge une ressource quelconque
	 * @param aKey clé servant à catégoriser la ressource
	 * @param aResource la ressource en question
	 */
	private void loadResource( String aKey, Object aResource )
	{
		// Loading again under an existing key replaces the earlier resource.
		resources.put(aKey, aResource);
		logger.info("Resource loaded: "+aKey);
	}

}
