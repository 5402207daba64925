package com.taldevia.javascript.react.instance;

public class ReactInstance
{
    public static def.js.Object fromClass(Class<?> aClass)
    {
        return null;
    }

    public static String fromPath(String aName, String aPath)
    {
        return null;
    }

    public static String fromName(String aName)
    {
        return null;
    }
}
