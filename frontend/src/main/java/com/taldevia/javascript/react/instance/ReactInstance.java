package com.taldevia.javascript.react.instance;

import def.dom.Globals;
import jsweet.util.Lang;

public class ReactInstance
{
    /**
     * A transpiled class is its JavaScript constructor, which React takes as a component type.
     */
    public static def.js.Object fromClass(Class<?> aClass)
    {
        return Lang.object(aClass);
    }

    public static String fromPath(String aName, String aPath)
    {
        return null;
    }

    /**
     * A component of react-router-dom, which the page loads as the global ReactRouterDOM.
     */
    public static String fromName(String aName)
    {
        return (String) Lang.object(Globals.window.$get("ReactRouterDOM")).$get(aName);
    }
}
