/*
 * Reads and writes a model value as text, through the converter when one is given and as a plain
 * String when it is not.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;

public class ValueEditor<T>
{
  private final ReactModel<T> model;
  private final ITextFieldValueConverter<T> converter;

  public ValueEditor(ReactModel<T> aModel, ITextFieldValueConverter<T> aConverter)
  {
    model = aModel;
    converter = aConverter;
  }

  public T getValue() throws Exception
  {
    return model.getObject();
  }

  /**
   * A null result from format, or a null model value when there is no converter, becomes "", so an
   * empty model shows an empty field.
   */
  public static <T> String getStringValue(ReactModel<T> aModel, ITextFieldValueConverter<T> aConverter) throws Exception
  {
    if (aConverter != null)
    {
      String aStringValue = aConverter.format(aModel.getObject(), null);
      return aStringValue != null ? aStringValue : "";
    }
    String aStringValue = (String) aModel.getObject();
    return aStringValue != null ? aStringValue : "";
  }

  public String getStringValue() throws Exception
  {
    return getStringValue(model, converter);
  }

  public void setValue(T aValue) throws Exception
  {
    model.setObject(aValue);
  }

  public void setStringValue(String aStringValue) throws Exception
  {
    // With a converter, the text is parsed before it is stored; without one, it is stored as
    // given, so T must be String.
    if (converter != null)
      setValue(converter.parse(aStringValue, null));
    else
      setValue((T)aStringValue);
  }
}
