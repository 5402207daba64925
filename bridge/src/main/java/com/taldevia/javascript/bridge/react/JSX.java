/*
 * Declares an empty interface, which BridgeReact.createElement uses as its return type.
 */
package com.taldevia.javascript.bridge.react;

public interface JSX {
}
