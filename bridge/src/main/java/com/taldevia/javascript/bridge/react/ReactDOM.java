/*
 * Offers a static render method taking a component and a container; its body is empty.
 */
package com.taldevia.javascript.bridge.react;

public class ReactDOM {
    public static void render(ReactComponent element, Object container) {
    }
}
