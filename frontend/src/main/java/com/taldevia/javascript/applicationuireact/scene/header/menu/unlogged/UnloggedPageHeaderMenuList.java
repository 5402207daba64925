package com.taldevia.javascript.applicationuireact.scene.header.menu.unlogged;

import com.taldevia.javascript.applicationuireact.component.menu.ReactMenuList;
import com.taldevia.javascript.applicationuireact.view.IReactView;

/**
 * Header menus for an unauthenticated user: none of its own, the pages an unlogged user may open
 * come from the workflow's unlogged transitions.
 */
public class UnloggedPageHeaderMenuList extends ReactMenuList 
{

	public UnloggedPageHeaderMenuList(IReactView aView) throws Exception 
	{
	}
	
}
