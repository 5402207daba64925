/*
 * Gives classes an enum-like set of named constants that can be looked up by name at runtime. Each
 * subclass instance registers itself in a static registry, keyed first by its runtime class name
 * and then by its own name. A constant therefore becomes visible to values and valueOf only after
 * its subclass has been initialized and its constructors have run. Both lookups accept either the
 * class or its fully qualified name, and name and toString return the registered name.
 */
package com.taldevia.javascript.util.enums;

import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Array;

import java.util.HashMap;
import java.util.Map;

public class JSEnum
{
	
	//==================================================================================================================
	// static initializer
	//==================================================================================================================
	
	private static final Logger LOGGER = Util.getLogger(JSEnum.class.getName());
	
	//==================================================================================================================
	// static values, create only once
	//==================================================================================================================

	private final String internalName;
	/**
	 * Maps a class name to a map from constant name to instance; it is shared by every subclass
	 * and filled only from the constructor.
	 */
	private static final Map<String, Map<String, JSEnum>> registry = new HashMap<String, Map<String, JSEnum>>();
	
	//==================================================================================================================
	// constructors
	//==================================================================================================================

	protected JSEnum (String aName)
	{
		this.internalName = aName;
		
		// Keyed by the runtime class, so each subclass gets its own namespace and two subclasses
		// may reuse the same name.
		String key = getClass().getName();
		
		if (!registry.containsKey(key)) {
			registry.put(key, new HashMap<String, JSEnum>());
		}
		
		// On a duplicate name within the same class, the first instance stays registered and the
		// later one is neither stored nor logged.
		if (!registry.get(key).containsKey(this.internalName)) {
			registry.get(key).put(this.internalName, this);
			LOGGER.info("Enum(" + key + ") Value(" + this.internalName + ")");
		}
	}
	
	//==================================================================================================================
	// getter and setter (alphabetically order)
	//==================================================================================================================

	public String name ()
	{
		return this.internalName;
	}
	
	// inherited from class Object
	@Override
	public String toString ()
	{
		return name();
	}
	
	public static <ENUM extends JSEnum> Array<ENUM> values (Class<? extends ENUM> key)
	{
		return values(key.getName());
	}
	
	/**
	 * Expects the key to have at least one registered value; the order of the result follows the
	 * map's iteration, not declaration order.
	 */
	public static <ENUM extends JSEnum> Array<ENUM> values (String key)
	{
		final Array<ENUM> values = new Array<ENUM>();
		for (JSEnum anItem : registry.get(key).values()) {
			values.push((ENUM) anItem);
		}
		return values;
	}
	
	public static <ENUM extends JSEnum> ENUM valueOf (Class<? extends ENUM> key, String aName)
	{
		return valueOf(key.getName(), aName);
	}
	
	/**
	 * Both keys must match exactly and case-sensitively; an unknown class or name ends in
	 * IllegalArgumentException, which FileType.getType catches to fall back to UNKNOWN.
	 */
	public static <ENUM extends JSEnum> ENUM valueOf (String key, String aName)
	{
		if (registry.containsKey(key) && registry.get(key).containsKey(aName)) {
			return (ENUM) registry.get(key).get(aName);
		}
		throw new IllegalArgumentException("Unknown from key(" + key + ") and name(" + aName + ")");
	}
	
}
