/*
 * Enumeration of check operations, each carrying an optional list of allowed data-type categories
 * and an optional list of allowed data types. isAllowedType accepts a type only when it passes
 * both lists, and a null list places no limit on its side. NOTNULL and NULL accept every type; the
 * equality checks take their categories from DataTypeCategory.except applied to FILEDATA and the
 * full set of categories; the ordering checks allow NUMBER only; the two containment checks allow
 * STRING, NUMBER and DATE; and INTERVAL allows NUMBER and DATE.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.DataType;
import com.taldevia.javascript.datatype.DataTypeCategory;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;

import def.js.Array;

public class CheckType extends JSEnum {
  public static final CheckType NOTNULL = new CheckType("NOTNULL", (Array<DataTypeCategory>)null, (Array<DataType>)null);
  public static final CheckType NULL = new CheckType("NULL", (Array<DataTypeCategory>)null, (Array<DataType>)null);
  public static final CheckType EQUALS = new CheckType("EQUALS", DataTypeCategory.except(DataTypeCategory.FILEDATA, JSEnum.values(DataTypeCategory.class)), null);
  public static final CheckType NOTEQUALS = new CheckType("NOTEQUALS", DataTypeCategory.except(DataTypeCategory.FILEDATA, JSEnum.values(DataTypeCategory.class)), null);
  public static final CheckType LOWER = new CheckType("LOWER", DataTypeCategory.createArray(new DataTypeCategory[]{DataTypeCategory.NUMBER}), null);
  public static final CheckType LOWER_OR_EQUALS = new CheckType("LOWER_OR_EQUALS", DataTypeCategory.createArray(new DataTypeCategory[]{DataTypeCategory.NUMBER}), null);
  public static final CheckType UPPER = new CheckType("UPPER", DataTypeCategory.createArray(new DataTypeCategory[]{DataTypeCategory.NUMBER}), null);
  public static final CheckType UPPER_OR_EQUALS = new CheckType("UPPER_OR_EQUALS", DataTypeCategory.createArray(new DataTypeCategory[]{DataTypeCategory.NUMBER}), null);
  public static final CheckType NOTCONTAINS = new CheckType("NOTCONTAINS", DataTypeCategory.createArray(new DataTypeCategory[]{DataTypeCategory.STRING, DataTypeCategory.NUMBER, DataTypeCategory.DATE}), null);
  public static final CheckType CONTAINS = new CheckType("CONTAINS", DataTypeCategory.createArray(new DataTypeCategory[]{DataTypeCategory.STRING, DataTypeCategory.NUMBER, DataTypeCategory.DATE}), null);
  public static final CheckType INTERVAL = new CheckType("INTERVAL", DataTypeCategory.createArray(new DataTypeCategory[]{DataTypeCategory.NUMBER, DataTypeCategory.DATE}), null);

  /**
   * When null, the check places no limit on category; otherwise the category of the type must be
   * one of these.
   */
  private final Array<DataTypeCategory> allowedTypeCategories;
  /**
   * Every constant passes null here, so only the category list narrows what isAllowedType accepts.
   */
  private final Array<DataType> allowedTypes;

  private CheckType(final String aName, final Array<DataTypeCategory> anAllowedTypeCategories, final Array<DataType> anAllowedTypes) {
    super(aName);
    this.allowedTypeCategories = anAllowedTypeCategories;
    this.allowedTypes = anAllowedTypes;
  }

  public Array<DataTypeCategory> getAllowedTypeCategories() {
    return this.allowedTypeCategories;
  }

  public Array<DataType> getAllowedTypes() {
    return this.allowedTypes;
  }

  /**
   * Example: for LOWER and a type whose getCategory returns NUMBER, the category test passes and
   * the null type list passes, giving true, while a type with category STRING gives false.
   * getCategory is only called when the category list is non-null, so a null type throws
   * NullPointerException in that case and passes when both lists are null.
   */
  public boolean isAllowedType(final DataType aType) {
    return (this.allowedTypeCategories == null || Util.paramContained(aType.getCategory(), this.allowedTypeCategories)) &&
        (this.allowedTypes == null || Util.paramContained(aType, this.allowedTypes));
  }
}
