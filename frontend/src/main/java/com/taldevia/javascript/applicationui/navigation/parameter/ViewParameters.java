/*
 * Implements the typed parameter operations on top of four storage primitives that subclasses
 * supply, with each setter formatting its value as a string and each getter parsing it back. Every
 * typed setter ends in setString, which removes the parameter when the value is null or empty.
 * Every typed getter starts from getString, which throws for a missing mandatory value and returns
 * null otherwise. Nested parameter sets are flattened into a map of URI-encoded values, joined
 * with '|' and '=', and URI-encoded again; on reading they are rebuilt through createEmpty.
 */
package com.taldevia.javascript.applicationui.navigation.parameter;

import com.taldevia.javascript.datatype.util.converter.BooleanConverter;
import com.taldevia.javascript.datatype.util.converter.IntegerConverter;
import com.taldevia.javascript.datatype.util.converter.LongConverter;
import com.taldevia.javascript.datatype.util.converter.StringCollectionConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.string.StringUtil;

import def.js.Globals;

import java.util.Collection;
import java.util.Map;

import jsweet.util.function.TriConsumer;

public abstract class ViewParameters<DATA> implements IViewParameters<DATA>
  {
    /**
     * Set once by a constructor and final, so getData returns the same DATA instance for the
     * object's whole life.
     */
    private final DATA data ;

    public ViewParameters(DATA aData)
      {
        super() ;

        this.data = aData ;
      }

    public ViewParameters()
      {
        super() ;

        // Calls the abstract createData while this superclass constructor is still running, so an
        // override sees subclass fields not yet initialized and must not rely on them.
        this.data = createData() ;
      }

    @Override
    public DATA getData()
      {
        return data ;
      }

    @Override
    public void fill(String anUrl)
      {
        // Splits the URL text into name/value pairs on '&' and '='; a null result leaves the
        // parameters unchanged.
        Map<String, String> aTokenMap = Util.parseAsStringJavaMap(anUrl, '&', '=') ;

        if (aTokenMap != null)
          {
            for (String aTokenName : aTokenMap.keySet())
              {
                String aTokenValue = aTokenMap.get(aTokenName) ;
                // Going through setString means a pair with an empty value removes that parameter
                // instead of storing an empty string.
                setString(aTokenName, aTokenValue) ;
              }
          }
      }

    protected abstract DATA createData() ;

    protected abstract IViewParameters<DATA> createEmpty() throws Exception ;

    @Override
    public void setNextView(boolean isNextView) throws Exception
      {
        setBoolean(PARAMETER_NEXTVIEW, isNextView) ;
      }

    @Override
    public boolean isNextView() throws Exception
      {
        // Uses the default-value overload, so an absent nextview parameter reads as false rather
        // than null or an exception.
        return getBoolean(PARAMETER_NEXTVIEW, Boolean.FALSE) ;
      }

    @Override
    public void setBackUrl(IViewParameters<?> aBackUrl)
      {
        setViewParameters(PARAMETER_BACKURL, aBackUrl) ;
      }

    @Override
    public IViewParameters<?> getBackUrl() throws Exception
      {
        // Not mandatory: returns null when no back URL was stored.
        return getViewParameters(PARAMETER_BACKURL, false) ;
      }

    @Override
    public boolean isActionBack() throws Exception
      {
        return equals(PARAMETER_ACTION, PARAMETER_ACTION__BACK) ;
      }

    @Override
    public void setAction(String anAction)
      {
        setString(PARAMETER_ACTION, anAction) ;
      }

    @Override
    public String getAction() throws Exception
      {
        return getString(PARAMETER_ACTION, false) ;
      }

    @Override
    public void setViewIdentifier(String aViewIdentifier)
      {
        setString(PARAMETER_VIEWIDENTIFIER, aViewIdentifier) ;
      }

    @Override
    public String getViewIdentifier() throws Exception
      {
        return getString(PARAMETER_VIEWIDENTIFIER, false) ;
      }

    @Override
    public boolean hasValue(String aParameterName) throws Exception
      {
        String aValue = getString(aParameterName, false) ;
        // getString already maps an empty value to null; this check turns that into a plain
        // boolean.
        return !Util.isEmptyOrNull(aValue) ;
      }

    @Override
    public boolean equals(String aParameterName, String aMatchingValue) throws Exception
      {
        String aValue = getString(aParameterName, false) ;
        return StringUtil.equals(aValue, aMatchingValue) ;
      }

    @Override
    public void setViewParameters(String aParameterName, IViewParameters<?> aValue)
      {
        // A null nested set clears the parameter, because setString with null calls
        // removeParameter.
        if (aValue == null)
          {
            setString(aParameterName, null) ;
            return ;
          }

        // convertToMap URI-encodes each value before the map is joined, so a '|' or '=' inside a
        // value is not mistaken for a separator when getStringMap splits the text again.
        setStringMap(aParameterName, convertToMap(aValue)) ;
      }

    @Override
    public void setStringMap(String aParameterName, def.js.Map<String, String> aValue)
      {
        // The joined map text is encoded once more so it travels as a single value inside the
        // '&'/'=' format that fill reads. Example: a nested value "a|b" is held in the map as
        // "a%7Cb"; the outer encoding turns its '%' into "%25", giving "a%257Cb".
        setString(aParameterName, Globals.encodeURIComponent(Util.formatMapAsString(aValue, '|', '='))) ;
      }

    @Override
    public void setString(String aParameterName, String aParameterValue)
      {
        // This method never stores a null or empty value; the parameter is removed instead, so
        // later reads see it as absent.
        if (!Util.isEmptyOrNull(aParameterValue))
          {
            setParameterValue(aParameterName, aParameterValue) ;
          }
        else
          {
            removeParameter(aParameterName) ;
          }
      }

    @Override
    public void setBoolean(String aParameterName, Boolean aParameterValue)
      {
        setString(aParameterName, BooleanConverter.getInstance().formatAsString(aParameterValue)) ;
      }

    @Override
    public void setLong(String aParameterName, Long aParameterValue) throws Exception
      {
        setString(aParameterName, LongConverter.getInstance().formatAsString(aParameterValue)) ;
      }

    @Override
    public void setInteger(String aParameterName, Integer aParameterValue) throws Exception
      {
        setString(aParameterName, IntegerConverter.getInstance().formatAsString(aParameterValue)) ;
      }

    @Override
    public void setStringList(String aParameterName, String[] aParameterValue)
      {
        setString(aParameterName, Util.formatStringArrayAsString(aParameterValue, ',')) ;
      }

    @Override
    public void setEntityName(String anEntityName)
      {
        // anEntityName must not be null, because it is lowercased before storing;
        // setEntityName("Customer") reads back from getEntityName as "customer".
        setString("entity-name", anEntityName.toLowerCase()) ;
      }

    @Override
    public void setEntityId(Integer anEntityId) throws Exception
      {
        setInteger("entity-id", anEntityId) ;
      }

    @Override
    public void setFieldName(String aFieldName)
      {
        // aFieldName must not be null; like the entity name, it is lowercased before storing.
        setString("field-name", aFieldName.toLowerCase()) ;
      }

    @Override
    public String getString(String aParameterName, boolean isMandatory) throws Exception
      {
        // A missing parameter and one stored as an empty string are treated the same way.
        String aParameterValue = getParameterValue(aParameterName) ;

        if (!Util.isEmptyOrNull(aParameterValue))
          {
            return aParameterValue ;
          }

        if (isMandatory)
          {
            throw new Exception("Missing parameter(" + aParameterName + ")") ;
          }

        return null ;
      }

    @Override
    public IViewParameters<DATA> getViewParameters(String aParameterName, boolean isMandatory) throws Exception
      {
        // Returns a new instance built by createEmpty, or null when the parameter is absent and
        // not mandatory.
        return convertToViewParameters(getStringMap(aParameterName, isMandatory)) ;
      }

    @Override
    public def.js.Map<String, String> getStringMap(String aParameterName, boolean isMandatory) throws Exception
      {
        String aString = getString(aParameterName, isMandatory) ;

        if (!Util.isEmptyOrNull(aString))
          {
            // Undoes the outer encoding added by setStringMap; values written by setViewParameters
            // are still individually encoded here and are decoded later in
            // convertToViewParameters.
            aString = Globals.decodeURIComponent(aString) ;

            return Util.parseAsStringMap(aString, '|', '=') ;
          }

        if (isMandatory)
          {
            throw new Exception("Missing parameter(" + aParameterName + ")") ;
          }

        return null ;
      }

    @Override
    public Boolean getBoolean(String aParameterName, Boolean aDefaultValue) throws Exception
      {
        // Reads the value as optional, so an absent value falls back to aDefaultValue instead of
        // throwing.
        Boolean aValue = getBoolean(aParameterName, false) ;

        if (aValue != null)
          {
            return aValue ;
          }

        return aDefaultValue ;
      }

    @Override
    public Boolean getBoolean(String aParameterName, boolean isMandatory) throws Exception
      {
        String aString = getString(aParameterName, isMandatory) ;

        if (!Util.isEmptyOrNull(aString))
          {
            return BooleanConverter.getInstance().parseFromString(aString) ;
          }

        if (isMandatory)
          {
            throw new Exception("Invalid value(" + aString + ") for parameter(" + aParameterName + ")") ;
          }

        return null ;
      }

    @Override
    public Long getLong(String aParameterName, boolean isMandatory) throws Exception
      {
        String aString = getString(aParameterName, isMandatory) ;

        if (!Util.isEmptyOrNull(aString))
          {
            return LongConverter.getInstance().parseFromString(aString) ;
          }

        if (isMandatory)
          {
            throw new Exception("Invalid value(" + aString + ") for parameter(" + aParameterName + ")") ;
          }

        return null ;
      }

    @Override
    public Integer getInteger(String aParameterName, boolean isMandatory) throws Exception
      {
        String aString = getString(aParameterName, isMandatory) ;

        if (!Util.isEmptyOrNull(aString))
          {
            return IntegerConverter.getInstance().parseFromString(aString) ;
          }

        if (isMandatory)
          {
            throw new Exception("Invalid value(" + aString + ") for parameter(" + aParameterName + ")") ;
          }

        return null ;
      }

    @Override
    public String[] getStringList(String aParameterName, boolean isMandatory) throws Exception
      {
        String aString = getString(aParameterName, isMandatory) ;

        if (!Util.isEmptyOrNull(aString))
          {
            // The parsed collection is copied into an array sized to its element count.
            Collection<String> aFieldNameList = StringCollectionConverter.getInstance().parseFromString(aString) ;

            return aFieldNameList.toArray(new String[aFieldNameList.size()]) ;
          }

        if (isMandatory)
          {
            throw new Exception("Invalid value(" + aString + ") for parameter(" + aParameterName + ")") ;
          }

        return null ;
      }

    @Override
    public String getEntityName(boolean isMandatory) throws Exception
      {
        String aString = getString("entity-name", isMandatory) ;

        if (!Util.isEmptyOrNull(aString))
          {
            return aString ;
          }

        if (isMandatory)
          {
            throw new Exception("Missing parameter(entity-name)") ;
          }

        return null ;
      }

    @Override
    public Integer getEntityId(boolean isMandatory) throws Exception
      {
        String aString = getString("entity-id", isMandatory) ;

        if (!Util.isEmptyOrNull(aString))
          {
            return IntegerConverter.getInstance().parseFromString(aString) ;
          }

        if (isMandatory)
          {
            throw new Exception("Missing parameter(entity-id)") ;
          }

        return null ;
      }

    @Override
    public String getFieldName(boolean isMandatory) throws Exception
      {
        String aFieldName = getString("field-name", isMandatory) ;

        // A null check is enough because getString returns null, not an empty string, for an empty
        // value.
        if (aFieldName != null)
          {
            return aFieldName ;
          }

        if (isMandatory)
          {
            throw new Exception("Missing parameter(field-name)") ;
          }

        return null ;
      }

    private IViewParameters<DATA> convertToViewParameters(def.js.Map<String, String> aValueMap) throws Exception
      {
        if (aValueMap != null)
          {
            // createEmpty supplies a fresh instance of the concrete subclass to receive the
            // decoded entries.
            IViewParameters<DATA> aViewParameters = createEmpty() ;

            aValueMap.forEach(new TriConsumer<String, String, def.js.Map<String, String>>()
            {
              @Override
              public void accept(String aValue, String aKey, def.js.Map<String, String> v)
                {
                  String aParameterValue = Globals.decodeURIComponent(aValue) ;
                  // Stores through setParameterValue directly, bypassing setString, so an entry is
                  // copied even when its decoded value is empty.
                  aViewParameters.setParameterValue(aKey, aParameterValue) ;
                }
            }) ;

            return aViewParameters ;
          }

        return null ;
      }

    /**
     * Static so it can flatten any IViewParameters, including this one for toString; each value is
     * URI-encoded here, and convertToViewParameters reverses that.
     */
    private static <DATA> def.js.Map<String, String> convertToMap(IViewParameters<DATA> aViewParameters)
      {
        def.js.Map<String, String> aValueMap = new def.js.Map<String, String>() ;

        for (String aParameterName : aViewParameters.getParameterNameList())
          {
            aValueMap.set(aParameterName, Globals.encodeURIComponent(aViewParameters.getParameterValue(aParameterName))) ;
          }

        return aValueMap ;
      }

    @Override
    public String toString()
      {
        // Reuses convertToMap, so values appear URI-encoded, and joins entries with ',' rather
        // than the '|' used for stored nested sets.
        return this.getClass().getSimpleName() + ":[" + Util.formatMapAsString(convertToMap(this), ',', '=') + "]" ;
      }
  }
