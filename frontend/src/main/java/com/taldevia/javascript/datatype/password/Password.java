/*
 * Text subtype that adds no state or behaviour, so equality, ordering and length all come from
 * Text.
 */
package com.taldevia.javascript.datatype.password;

import com.taldevia.javascript.datatype.text.Text;

public class Password extends Text {
  public Password(final String aPassword) {
    super(aPassword);
  }

  public Password(final Password aPassword) {
    super(aPassword);
  }
}
