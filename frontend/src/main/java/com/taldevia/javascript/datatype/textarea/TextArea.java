/*
 * Text subtype with no added state or behaviour; equality, ordering and character access all come
 * from Text.
 */
package com.taldevia.javascript.datatype.textarea;

import com.taldevia.javascript.datatype.text.Text;

public class TextArea extends Text {
  public TextArea(final String aTextArea) {
    super(aTextArea);
  }

  public TextArea(final TextArea aTextArea) {
    super(aTextArea);
  }
}
