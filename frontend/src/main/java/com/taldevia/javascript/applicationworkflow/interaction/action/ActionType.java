/*
 * Four action kinds as JSEnum constants, each carrying the method name an Action uses by default.
 * All four go through the one-argument constructor, which derives that name by lowercasing the
 * constant name, so DELETE gives "delete".
 */
package com.taldevia.javascript.applicationworkflow.interaction.action;

import com.taldevia.javascript.util.enums.JSEnum;

public class ActionType extends JSEnum
{

    public static final ActionType BACK = new ActionType("BACK");
    public static final ActionType CANCEL = new ActionType("CANCEL");
    public static final ActionType VALIDATE = new ActionType("VALIDATE");
    public static final ActionType DELETE = new ActionType("DELETE");
    
    private final String methodName;

    private ActionType(final String aName)
    {
        super(aName);
        // Lowercases the name, e.g. "BACK" becomes "back".
        this.methodName = this.name().toLowerCase();
    }
    
    /**
     * Lets a type carry a method name different from its lowercased name; none of the four
     * constants uses it.
     */
    private ActionType(final String aName, final String aMethodName)
    {
        super(aName);
        this.methodName = aMethodName;

    }

    public String getMethodName()
    {
        return methodName;
    }
}
