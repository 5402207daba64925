/*
 * Declares the axios instance calls for JSweet, with each one tagged as coming from the axios
 * module and marked asynchronous, so callers receive promises of AxiosResponse.
 */
package com.taldevia.javascript.bridge.axios;

import def.js.Object;
import def.js.Promise;

import jsweet.lang.Async;
import jsweet.lang.Module;

// Stubs for the transpiler; the axios library supplies the implementations at runtime.
public class AxiosInstance {
    @Module("axios")
    @Async
    public Promise<AxiosResponse> delete(String anUrl, Object aConfiguration) {
        return null;
    }
    @Module("axios")
    @Async
    public Promise<AxiosResponse> get(String anUrl, Object aConfiguration) {
        return null;
    }
    @Module("axios")
    @Async
    public Promise<AxiosResponse> post(String anUrl, Object aData, Object aConfiguration) {
        return null;
    }
    @Module("axios")
    @Async
    public Promise<AxiosResponse> request(Object aConfiguration) {
        return null;
    }
}
