/*
 * Describes a user interaction that triggers an action: it adds an action type and a method name
 * to the component type, position, key and name held by Interaction. The convenience constructors
 * fill in missing values and each ends in the six-argument constructor, while the JSON constructor
 * rebuilds the same fields from a parsed object.
 */
package com.taldevia.javascript.applicationworkflow.interaction.action;

import com.taldevia.javascript.applicationworkflow.interaction.Interaction;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;

public class Action extends Interaction {

	private final ActionType type;
	private final String methodName;

	public Action(InteractionComponentType aComponentType,
			InteractionPosition aPosition, ButtonKey aKey, String aName,
			ActionType aType, String aMethodName) {
		super(aComponentType, aPosition, aKey, aName);
		type = aType;
		methodName = aMethodName;
	}

	/**
	 * Looks up the ButtonKey whose name equals the action type's name, so the two enums must share
	 * constant names; the method name then falls back as in the five-argument constructor below.
	 */
	public Action(InteractionComponentType aComponentType,
			InteractionPosition aPosition, String aName, ActionType aType) {
		this(aComponentType, aPosition,
				JSEnum.valueOf(ButtonKey.class, aType.name()), aName, aType);
	}
	
	/**
	 * Prefers the type's own method name and uses the key's key string when that is empty or null;
	 * the interaction name also comes from the key through the next constructor.
	 */
	public Action(InteractionComponentType aComponentType,
			InteractionPosition aPosition, ButtonKey aKey, ActionType aType) {
		this(aComponentType, aPosition, aKey, aType,
				!Util.isEmptyOrNull(aType.getMethodName()) ? aType
						.getMethodName() : aKey.getKey());
	}
	
	public Action(InteractionComponentType aComponentType,
		InteractionPosition aPosition, ButtonKey aKey, ActionType aType,
		String aMethodName) {
		this(aComponentType, aPosition, aKey, aKey.getKey(), aType, aMethodName);
	}

	/**
	 * The method name falls back to aName when the action type has no non-empty method name of its
	 * own.
	 */
	public Action(InteractionComponentType aComponentType,
		InteractionPosition aPosition, ButtonKey aKey, String aName,
		ActionType aType) {
		this(aComponentType, aPosition, aKey, aName, aType,
				!Util.isEmptyOrNull(aType.getMethodName()) ? aType
						.getMethodName() : aName);
	}

	/**
	 * The type is read from the "type" entry as an ActionType and the method name from
	 * "methodName"; the inherited fields are read by Interaction's JSON constructor.
	 */
	public Action(def.js.Object json) {
		super(json);

		type = (ActionType) JSONToDataTypeUtil.getEnum(json, "type",
				ActionType.class);
		methodName = JSONToDataTypeUtil.getString(json, "methodName");
	}

	public ActionType getType() {
		return type;
	}

	public String getMethodName() {
		return methodName;
	}

	/**
	 * Only the name and method name are printed; type, key and position are left out.
	 */
	@Override
	public String toString() {
		String buffer = "";
		buffer += this.getClass().getSimpleName() + "[";
		buffer += "name{";
		buffer += this.getName();
		buffer += "},";
		buffer += "methodName{";
		buffer += methodName;
		buffer += "}";
		buffer += "]";
		return buffer;
	}
}
