package com.taldevia.javascript.bridge.axios;

import def.js.Object;

/**
 * Java-side shape of the axios module; create returns a configured instance.
 */
public class Axios {
    // Stub for the transpiler; the axios library supplies the implementation at runtime.
    public AxiosInstance create(Object aConfiguration) {
        return null;
    }
}
