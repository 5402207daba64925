/*
 * Issues HTTP requests against a base URL taken from a root configuration object, passing a
 * per-call configuration through to BridgeFetch after setting its method and, for POST, its body.
 */
package com.taldevia.javascript.bridge.fetch;

import def.js.Object;
import def.js.Promise;

import jsweet.lang.JSON;

public class FetchInstance {
    private final Object rootConfiguration;

    public FetchInstance(Object aRootConfiguration) {
        this.rootConfiguration = aRootConfiguration;
    }

    /**
     * The caller's configuration object is changed in place, so reusing it across calls keeps the
     * last method and body set. The URL joins baseUrl and the path with a slash, so a base of
     * "api" and a path of "items" give "api/items".
     */
    public Promise<FetchResponse> get(String aPath, Object aConfiguration) {
        aConfiguration.$set("method", "GET");
        return BridgeFetch.fetch(this.rootConfiguration.$get("baseUrl") + "/" +  aPath, aConfiguration);
    }

    public Promise<FetchResponse> post(String aPath, Object aData, Object aConfiguration) {
        aConfiguration.$set("method", "POST");
        // The data is sent as a JSON string built by JSON.stringify.
        aConfiguration.$set("body", JSON.stringify(aData));
        return BridgeFetch.fetch(this.rootConfiguration.$get("baseUrl") + "/" + aPath, aConfiguration);
    }

    public Promise<FetchResponse> delete(String aPath, Object aConfiguration) {
        aConfiguration.$set("method", "DELETE");
        return BridgeFetch.fetch(this.rootConfiguration.$get("baseUrl") + "/" + aPath, aConfiguration);
    }
}
