/*
 * Lowercase constant names stay usable as axios response type strings.
 */
package com.taldevia.javascript.bridge.axios;

public enum ResponseType {
    arraybuffer, blob, document, json, text, stream
}
