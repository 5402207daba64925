/*
 * Defines a set of named string parameters that a navigation view reads and writes, with typed
 * getters and setters layered over raw string access. The reserved parameter names and the
 * back-action value are declared here. ViewParameters builds the other operations on top of
 * getParameterNameList, getParameterValue, setParameterValue and removeParameter, which it leaves
 * to its subclasses. One parameter set can be nested inside another, as the back URL is.
 */
package com.taldevia.javascript.applicationui.navigation.parameter;

public interface IViewParameters<DATA>
  {
    public static final String PARAMETER_NEXTVIEW = "nextview" ;
    public static final String PARAMETER_VIEWIDENTIFIER = "viewidentifier" ;
    public static final String PARAMETER_BACKURL = "backurl" ;
    public static final String PARAMETER_ACTION = "action" ;

    /**
     * Value of the action parameter that isActionBack matches; it is stored as plain text under
     * PARAMETER_ACTION.
     */
    public static final String PARAMETER_ACTION__BACK = "back" ;

    public DATA getData() ;

    public void fill(String anUrl) ;

    public def.js.Array<String> getParameterNameList() ;

    public String getParameterValue(String aParameterName) ;

    public void removeParameter(String aParameterName) ;

    public void setParameterValue(String aParameterName, String aParameterValue) ;

    public void setNextView(boolean isNextView) throws Exception ;

    public boolean isNextView() throws Exception ;

    public void setBackUrl(IViewParameters<?> aBackUrl) ;

    public IViewParameters<?> getBackUrl() throws Exception ;

    public boolean isActionBack() throws Exception ;

    public void setAction(String anAction) ;

    public String getAction() throws Exception ;

    public void setViewIdentifier(String aViewIdentifier) ;

    public String getViewIdentifier() throws Exception ;

    public boolean hasValue(String aParameterName) throws Exception ;

    /**
     * This overload is separate from Object.equals: it compares the stored string value of one
     * named parameter with a given value.
     */
    public boolean equals(String aParameterName, String aMatchingValue) throws Exception ;

    public void setViewParameters(String aParameterName, IViewParameters<?> aValue) ;

    public void setStringMap(String aParameterName, def.js.Map<String, String> aValue) ;

    public void setString(String aParameterName, String aParameterValue) ;

    public void setBoolean(String aParameterName, Boolean aParameterValue) throws Exception ;

    public void setLong(String aParameterName, Long aParameterValue) throws Exception ;

    public void setInteger(String aParameterName, Integer aParameterValue) throws Exception ;

    public void setStringList(String aParameterName, String[] aParameterValue) ;

    public void setEntityName(String anEntityName) ;

    public void setEntityId(Integer anEntityId) throws Exception ;

    public void setFieldName(String aFieldName) ;

    /**
     * When isMandatory is true, a missing or empty value raises an exception; otherwise the result
     * is null.
     */
    public String getString(String aParameterName, boolean isMandatory) throws Exception ;

    public IViewParameters<?> getViewParameters(String aParameterName, boolean isMandatory) throws Exception ;

    public def.js.Map<String, String> getStringMap(String aParameterName, boolean isMandatory) throws Exception ;

    /**
     * Overload resolution matters here: getBoolean(name, Boolean.FALSE) picks this default-value
     * variant, while a literal false picks the isMandatory variant below.
     */
    public Boolean getBoolean(String aParameterName, Boolean aDefaultValue) throws Exception ;

    public Boolean getBoolean(String aParameterName, boolean isMandatory) throws Exception ;

    public Long getLong(String aParameterName, boolean isMandatory) throws Exception ;

    public Integer getInteger(String aParameterName, boolean isMandatory) throws Exception ;

    public String[] getStringList(String aParameterName, boolean isMandatory) throws Exception ;

    public String getEntityName(boolean isMandatory) throws Exception ;

    public Integer getEntityId(boolean isMandatory) throws Exception ;

    public String getFieldName(boolean isMandatory) throws Exception ;
  }
