/*
 * Writes log lines to the browser console, each prefixed with a level tag and the logger's name.
 * getLogger creates a new instance on every call, with nothing cached. All four level methods go
 * to console.log, so levels differ only in their tag. The static log method writes the text with
 * no prefix.
 */
package com.taldevia.javascript.util.logger;

import def.dom.Globals;

public class Logger
{
	
	//==================================================================================================================
	// members
	//==================================================================================================================

	private final String name;
	
	//==================================================================================================================
	// constructors
	//==================================================================================================================
	
	private Logger (String aName)
	{
		this.name = aName;
	}
	
	//==================================================================================================================
	// getter and setter (alphabetically order)
	//==================================================================================================================

	public String getName()
	{
		return this.name;
	}
	
	//==================================================================================================================
	// static methods (alphabetically order)
	//==================================================================================================================
	
	public static Logger getLogger(String aName)
	{
		return new Logger(aName);
	}
	
	//==================================================================================================================
	// logging methods
	//==================================================================================================================
	
	public void info (String aText)
	{
		// A logger named 'app' logging 'ready' prints '[INFO][app] ready'.
		Globals.console.log("[INFO][" + this.name + "] " + aText);
	}
	
	public void error (String aText)
	{
		Globals.console.log("[ERROR][" + this.name + "] " + aText);
	}
	
	public void warning (String aText)
	{
		Globals.console.log("[WARNING][" + this.name + "] " + aText);
	}
	
	public void debug (String aText)
	{
		Globals.console.log("[DEBUG][" + this.name + "] " + aText);
	}

	public static void log(String aText)
	{
		Globals.console.log(aText);
	}
	
}
