/*
 * Declares State as a JSweet @Interface class extending def.js.Object, with no members.
 */
package com.taldevia.javascript.bridge.react;

import jsweet.lang.Interface;

@Interface
public class State extends def.js.Object {
}
