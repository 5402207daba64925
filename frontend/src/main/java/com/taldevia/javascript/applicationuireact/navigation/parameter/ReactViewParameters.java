/*
 * View parameters stored as properties of a plain JavaScript object: each parameter name is a
 * property key and each value is the string stored under it. Setting, reading and deleting all act
 * directly on that object.
 */
package com.taldevia.javascript.applicationuireact.navigation.parameter;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.navigation.parameter.ViewParameters;

import def.js.Array;

public class ReactViewParameters extends ViewParameters<def.js.Object> 
{
	public ReactViewParameters(def.js.Object aData)
	{
		super(aData);
	}
	
	public ReactViewParameters()
	{
		super();
	}

	@Override
	protected def.js.Object createData()
	{
		return new def.js.Object();
	}

	@Override
	public Array<String> getParameterNameList()
	{
		Array<String> aParameterNames = new Array<String>();

		// Object.keys lists the object's own enumerable keys, so a removed parameter no longer
		// appears here.
		for(def.js.String aParameterName : def.js.Object.keys(this.getData()))
		{
			aParameterNames.push(aParameterName.toString());
		}
		
		return aParameterNames;
	}

	@Override
	public String getParameterValue(String aParameterName)
	{
		String aParameterValue = (String)this.getData().$get(aParameterName);
		
		return aParameterValue;
	}

	@Override
	public void removeParameter(String aParameterName)
	{
		this.getData().$delete(aParameterName);
	}

	@Override
	public void setParameterValue(String aParameterName, String aParameterValue)
	{
		this.getData().$set(aParameterName, aParameterValue);
	}

	@Override
	protected IViewParameters<def.js.Object> createEmpty() throws Exception
	{
		// Gives a new instance backed by a new empty object, so it shares no state with this one.
		return new ReactViewParameters(new def.js.Object());
	}
}
