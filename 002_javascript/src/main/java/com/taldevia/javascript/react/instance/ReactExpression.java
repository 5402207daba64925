package com.taldevia.javascript.react.instance;

public class ReactExpression {

    public static String expression(Object aValue) {
        return null;
    }
}
