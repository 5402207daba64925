package com.taldevia.javascript.bridge.fetch;

import def.js.Object;
import def.js.Promise;

/**
 * Static, so callers reach fetch without an instance, like the global.
 */
public class BridgeFetch {
    // Stub for the transpiler; the global fetch supplies the implementation at runtime.
    public static Promise<FetchResponse> fetch(String path, Object aConfiguration) { return null;}
}
