/*
 * Wraps one image in a panel and decorates it with a black border, an optional alt text and
 * tooltip, and a size cap before adding it as the panel's single child. Every constructor stores
 * its fields and then calls init, which reads them all to attach attribute modifiers to the image.
 * Only the image-id constructor asks the stage's image provider for the true pixel size; the file
 * and byte-array constructors take the caps as the true size.
 */
package com.taldevia.javascript.applicationuireact.component.image;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.component.react.Image;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;
import com.taldevia.javascript.util.Util;

import def.js.Uint8Array;

import java.io.File;

public class ImageDisplayer extends ReactPanel {
	private final String title;
	/**
	 * Natural pixel size of the image, compared with the caps in init to decide whether a width or
	 * height attribute is set.
	 */
	private final int realWidth;
	private final int realHeight;
	private final int maxWidth;
	private final int maxHeight;
	private final int border;
	private final Image image;

	public ImageDisplayer(final String aComponentId, final String anImageId) throws Exception {
		this(aComponentId, anImageId, null);
	}

	public ImageDisplayer(final String aComponentId, final String anImageId, final String aTitle) throws Exception {
		// Zero caps and a zero border mean init sets a 0px border and no width or height
		// attribute.
		this(aComponentId, anImageId, aTitle, 0, 0, 0);
	}

	public ImageDisplayer(final String aComponentId, final String anImageId, final String aTitle,
			final int aMaxWidth, final int aMaxHeight, final int aBorder) throws Exception {
		super(aComponentId);
		image = ReactStage.getStage().getImageProvider().buildImage("image", anImageId, true);
		title = aTitle;
		maxWidth = aMaxWidth;
		maxHeight = aMaxHeight;
		realWidth = ReactStage.getStage().getImageProvider().getWidth(anImageId, true);
		realHeight = ReactStage.getStage().getImageProvider().getHeight(anImageId, true);
		border = aBorder;
		// init must stay after the field assignments, since it reads every one of them.
		init();
	}

	public ImageDisplayer(final String aComponentId, final File aFile,
			final String aTitle, final int aMaxWidth, final int aMaxHeight, final int aBorder) {
		super(aComponentId);
		image = new Image("image", aFile);
		title = aTitle;
		maxWidth = aMaxWidth;
		maxHeight = aMaxHeight;
		// Treating the caps as the real size makes init's check pass for any positive cap, so a
		// cap of 200 yields width 200px.
		final int aRealWidth = aMaxWidth;
		final int aRealHeight = aMaxHeight;
		realWidth = aRealWidth;
		realHeight = aRealHeight;
		border = aBorder;
		init();
	}

	public ImageDisplayer(final String aComponentId, final Uint8Array data,
			final String aTitle, final int aMaxWidth, final int aMaxHeight, final int aBorder) {
		super(aComponentId);
		image = new Image("image", data);
		title = aTitle;
		maxWidth = aMaxWidth;
		maxHeight = aMaxHeight;
		realWidth = aMaxWidth;
		realHeight = aMaxHeight;
		border = aBorder;
		init();
	}

	@Override
	public void init() {
		// The border is set both as an attribute and as an inline style. For example, border 2
		// gives "2px" and "2px solid black".
		image.add(AttributeModifier.replace("border", border + "px"));
		image.add(AttributeModifier.replace("style", new def.js.Object() {{
			$set("border", border + "px solid black");
		}}));
		if (!Util.isEmptyOrNull(title)) {
			image.add(AttributeModifier.replace("alt", title));
			image.add(AttributeModifier.replace("title", title));
		}
		// A cap only shrinks: with a real width of 800, a cap of 300 sets 300px, while a cap of
		// 1000 or 0 leaves the width unset.
		if (maxWidth > 0 && maxWidth <= realWidth) {
			image.add(AttributeModifier.replace("width", maxWidth + "px"));
		}
		if (maxHeight > 0 && maxHeight <= realHeight) {
			image.add(AttributeModifier.replace("height", maxHeight + "px"));
		}
		ReactStage.getStage().getComponentProvider().addChild(this, image);
	}
}
