/*
 * An image component that can be built from a JavaScript object, a byte array or a java.io.File.
 * Each constructor passes only the component id to the base class.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.jsx.ReactUIComponent;

import java.io.File;

public class Image extends ReactUIComponent {

	public Image(String aComponentId, def.js.Object aData) {
		super(aComponentId);
	}

	public Image(String aComponentId, byte[] aData) {
		super(aComponentId);
	}

	public Image(String aComponentId, File aFile) {
		super(aComponentId);
	}

	public void init() throws Exception {
	}

}
