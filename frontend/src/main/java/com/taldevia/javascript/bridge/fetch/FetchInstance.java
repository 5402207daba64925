/*
 * Sends HTTP requests relative to the "baseUrl" entry of a root configuration object, delegating
 * to BridgeFetch.fetch and returning its promise. Each method writes the HTTP method into the
 * caller's configuration object, and post also writes the JSON-stringified data as "body", so that
 * object is changed in place.
 */
package com.taldevia.javascript.bridge.fetch;

import def.js.JSON;
import def.js.Promise;

public class FetchInstance {
	private final def.js.Object rootConfiguration;

	public FetchInstance(def.js.Object aRootConfiguration) {
		rootConfiguration = aRootConfiguration;
	}

	public Promise<FetchResponse> get(String aPath, def.js.Object aConfiguration) {

		aConfiguration.$set("method", "GET");

		// The URL is baseUrl + "/" + path with no normalising, e.g. baseUrl "/api" and path
		// "users" give "/api/users", while a path starting with "/" yields a double slash.
		return BridgeFetch.fetch(rootConfiguration.$get("baseUrl")
				+ "/" + aPath, aConfiguration);
	}

	public Promise<FetchResponse> post(String aPath, def.js.Object aData,
			def.js.Object aConfiguration) {

		aConfiguration.$set("method", "POST");
		aConfiguration.$set("body", JSON.stringify(aData));

		return BridgeFetch.fetch(rootConfiguration.$get("baseUrl")
				+ "/" + aPath, aConfiguration);
	}

	public Promise<FetchResponse> delete(String aPath, def.js.Object aConfiguration) {

		aConfiguration.$set("method", "DELETE");

		return BridgeFetch.fetch(rootConfiguration.$get("baseUrl")
				+ "/" + aPath, aConfiguration);
	}
}
