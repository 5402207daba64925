/*
 * Describes a fetch response shape with the same fields as AxiosResponse, declared as a JSweet
 * interface.
 */
package com.taldevia.javascript.bridge.fetch;

import def.js.Object;

import jsweet.lang.Interface;

@Interface
public class FetchResponse extends Object {
    public Object data;
    public int status;
    public String statusText;
    public Object headers;
    public Object config;
    public Object request;
}
