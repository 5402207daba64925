/*
 * An email value that adds nothing to Text beyond its own two constructors.
 */
package com.taldevia.javascript.datatype.email;

import com.taldevia.javascript.datatype.text.Text;

public class Email extends Text {
	public Email(String anEmail) {
		super(anEmail);
	}

	public Email(Email anEmail) {
		super(anEmail);
	}
}
