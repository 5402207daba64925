/*
 * Holds one shared Axios reference, null until something assigns it.
 */
package com.taldevia.javascript.bridge.axios;

public class BridgeAxios {
    public static Axios axios;
}
