/*
 * Singleton checker for FileData values. A value counts as null when the reference is null, when
 * its getData result is null, or when Util.isEmptyOrNull reports that result's own data as empty
 * or null. Equality uses Util.equals and compare orders the strings from FileDataConverter, while
 * the strict upper and lower tests and contains throw UnsupportedOperationException.
 */
package com.taldevia.javascript.datatype.util.checker;

import com.taldevia.javascript.datatype.filedata.FileData;
import com.taldevia.javascript.datatype.util.converter.FileDataConverter;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.compare.CompareUtil;

public class FileDataChecker extends DataTypeChecker<FileData> {
  private static FileDataChecker CHECKER = null;

  public static FileDataChecker getInstance() {
    if (CHECKER == null) {
      CHECKER = new FileDataChecker();
    }
    return CHECKER;
  }

  private FileDataChecker() {
    super(FileData.class);
  }

  @Override
  public boolean isNull(final FileData aValue) {
    // The tests run from the outside in, so getData is never called on a null; e.g. a FileData
    // whose getData returns null yields true before the second getData call is reached.
    return aValue == null || aValue.getData() == null || Util.isEmptyOrNull(aValue.getData().getData());
  }

  @Override
  public boolean isEquals(final FileData aValue1, final FileData aValue2) throws Exception {
    return Util.equals(aValue1, aValue2);
  }

  @Override
  public int compare(final FileData aValue1, final FileData aValue2) throws Exception {
    return CompareUtil.compare(FileDataConverter.getInstance().formatAsString(aValue1), FileDataConverter.getInstance().formatAsString(aValue2));
  }

  @Override
  public boolean isLower(final FileData aValue, final FileData aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isUpper(final FileData aValue, final FileData aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean contains(final FileData aValue, final String aCheckValue) throws Exception {
    throw new UnsupportedOperationException();
  }
}
