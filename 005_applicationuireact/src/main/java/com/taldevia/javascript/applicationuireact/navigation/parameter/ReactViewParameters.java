/*
 * Stores view parameters as properties of a plain JavaScript object: names are the object's own
 * keys, and values are read and written as strings by property access. The base class holds the
 * object, and createData and createEmpty supply new empty objects for it.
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
		// Object.keys gives only the object's own enumerable property names, which are turned into
		// Java strings one by one.
		for (def.js.String aParameterName:def.js.Object.keys(getData()))
		{
			aParameterNames.push(aParameterName.toString());
		}
		return aParameterNames;
	}

	@Override
	public String getParameterValue(String aParameterName)
	{
		String aParameterValue = (String)getData().$get(aParameterName);
		return aParameterValue;
	}
	
	public void removeParameter(String aParameterName)
	{
		getData().$delete(aParameterName);
	}

	@Override
	public void setParameterValue(String aParameterName, String aParameterValue)
	{
		getData().$set(aParameterName, aParameterValue);
	}

	protected IViewParameters<def.js.Object> createEmpty() throws Exception
	{
		return new ReactViewParameters(new def.js.Object());
	}
}
