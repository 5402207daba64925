/*
 * Describes the shape of a response object as a JSweet interface with public fields.
 */
package com.taldevia.javascript.bridge.axios;

import def.js.Object;

import jsweet.lang.Interface;

@Interface
public class AxiosResponse extends Object {
    public Object data;
    public int status;
    public String statusText;
    public Object headers;
    public Object config;
    public Object request;
}
