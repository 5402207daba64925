/*
 * Provides an enum-like base class whose instances register themselves in one static map, grouped
 * by runtime class name and then by name. The lookup methods read that map, so constants must
 * already be constructed before they are listed or looked up.
 */
package com.taldevia.javascript.util.enums;

import com.taldevia.javascript.util.logger.Logger;

import def.js.Array;

import java.util.HashMap;
import java.util.Map;

public class JSEnum {

    private static final Logger LOGGER = Logger.getLogger(JSEnum.class.getName());

    private final String internalName;

    private static final Map<String, Map<String, JSEnum>> registry = new HashMap<>();

    protected JSEnum(String aName) {
        internalName = aName;

        // Keying by the runtime subclass name gives each subclass its own namespace. The Class
        // overloads use the same key through getName.
        String key = getClass().getName();

        if(!registry.containsKey(key)) {
            registry.put(key, new HashMap<>());
        }

        // For a duplicate name, the first instance stays registered. A later one is not stored or
        // logged.
        if(!registry.get(key).containsKey(internalName)) {
            registry.get(key).put(internalName, this);
            LOGGER.info("Enum(" + key + ") Value(" + internalName + ")");
        }
    }

    public String name() {
        return internalName;
    }

    @Override
    public String toString() {
        return name();
    }

    public static <ENUM extends JSEnum> Array<ENUM> values(Class<? extends ENUM> key) {
        return values(key.getName());
    }

    public static <ENUM extends JSEnum> Array<ENUM> values(String key) {

        Array<ENUM> values = new Array<>();

        // Order follows HashMap iteration, not construction order.
        for(JSEnum anItem : registry.get(key).values()) {
            values.push((ENUM)anItem);
        }

        return values;
    }

    public static <ENUM extends JSEnum> ENUM valueOf(Class<? extends ENUM> key, String aName) {
        return valueOf(key.getName(), aName);
    }

    public static <ENUM extends JSEnum> ENUM valueOf(String key, String aName) {

        // An unknown class or name throws instead of returning null.
        if(registry.containsKey(key) && registry.get(key).containsKey(aName)) {
            return (ENUM) registry.get(key).get(aName);
        }
        throw new IllegalArgumentException("Unknown from key(" + key + ") and name(" + aName + ")");

    }

}
