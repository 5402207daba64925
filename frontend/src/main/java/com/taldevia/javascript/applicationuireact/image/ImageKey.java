/*
 * JSEnum constants for plain image ids; ReactImageProvider.load preloads the lowercased name() of
 * each one, alongside the button keys.
 */
package com.taldevia.javascript.applicationuireact.image;

import com.taldevia.javascript.util.enums.JSEnum;

public class ImageKey extends JSEnum
{
	public final static ImageKey EMPTY = new ImageKey("EMPTY");
	public final static ImageKey TRUE = new ImageKey("TRUE");
	public final static ImageKey FALSE = new ImageKey("FALSE");

	private ImageKey(String aName)
	{
		super(aName);
	}
}
