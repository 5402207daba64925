/*
 * An uploaded file, giving the client-side file name and the file's bytes.
 */
package com.taldevia.javascript.applicationuireact.component.react.model;

public interface FileUpload {
	String getClientFileName();
	
	byte[] getBytes();
}
