/*
 * Declares an empty public interface with no methods or constants.
 */
package com.taldevia.javascript.bridge.react;

public interface NavLink {
}
