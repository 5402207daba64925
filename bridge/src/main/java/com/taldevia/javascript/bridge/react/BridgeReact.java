/*
 * Provides two static React-style helpers, createRef and createElement; in this Java code both
 * return null.
 */
package com.taldevia.javascript.bridge.react;

public class BridgeReact {
    public static def.js.Object createRef() {
        return null;
    }

    public static JSX createElement(Object type, def.js.Object props, Object... children) {
        return null;
    }
}
