/*
 * Text subtype that adds nothing; both constructors pass straight through to Text.
 */
package com.taldevia.javascript.datatype.url;

import com.taldevia.javascript.datatype.text.Text;

public class Url extends Text {
  public Url(final String anUrl) {
    super(anUrl);
  }

  public Url(final Url anUrl) {
    super(anUrl);
  }
}
