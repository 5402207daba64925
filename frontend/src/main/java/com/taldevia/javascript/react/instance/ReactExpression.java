package com.taldevia.javascript.react.instance;

import def.js.Function;

public class ReactExpression {

    /**
     * Evaluates the JavaScript expression with the given component as `this`.
     */
    public static String expression(Object aComponent, Object aValue) {
        return (String) new Function("return " + aValue).call(aComponent);
    }
}
