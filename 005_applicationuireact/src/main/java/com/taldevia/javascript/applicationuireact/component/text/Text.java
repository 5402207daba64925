/*
 * Panel whose props carry a component id and a text. The two shorter constructors both delegate to
 * the three-argument one with a null colour, and init adds no children.
 */
package com.taldevia.javascript.applicationuireact.component.text;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.util.Util;

public class Text extends ReactPanel
{
	public Text(String aComponentId, String aText)
	{
		this(aComponentId,aText,(String)null);
	}
	public Text(String aComponentId, String aText,int aSize)
	{
		this(aComponentId,aText,(String)null);
	}
	public Text(String aComponentId, String aText,String aColor)
	{
		super(new def.js.Object(){{
				$set("componentId", aComponentId);
				$set("text", aText);
		}});
		if (!Util.isEmptyOrNull(aColor))
		{
		}
	}
	public void init() throws Exception 
	{
	}
}
