/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.taldevia.javascript.bridge.javascript;

public class BridgeJavascript {
}
