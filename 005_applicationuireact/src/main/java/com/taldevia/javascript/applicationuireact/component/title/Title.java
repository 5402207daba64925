/*
 * Builds a panel whose props hold a component id and a text, handed to ReactPanel; init adds no
 * children.
 */
package com.taldevia.javascript.applicationuireact.component.title;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;

public class Title extends ReactPanel
{
	public Title(String aComponentId, String aText)
	{
		super(new def.js.Object(){{
				$set("componentId", aComponentId);
				$set("text", aText);
		}});
	}
	public void init() throws Exception 
	{
	}
}
