/*
 * Minimal file handle whose length is reported as 0 for every instance.
 */
package com.taldevia.javascript.util.file;

public class JSFile
{
	
	public int length() { return 0; }
	
}
