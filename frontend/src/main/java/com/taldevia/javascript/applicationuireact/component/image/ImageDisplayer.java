/*
 * Panel that wraps a single Image child and frames and sizes it through attributes. Each
 * constructor builds the image from a provider image id, a File or raw bytes. It records the
 * title, maximum size and border, then calls init, which adds the attributes and attaches the
 * image.
 */
package com.taldevia.javascript.applicationuireact.component.image;

import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.component.react.Image;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;
import com.taldevia.javascript.util.Util;

import def.js.Uint8Array;

import def.dom.File;

public class ImageDisplayer extends ReactPanel {
	private final String title;
	private final int realWidth; 
	private final int realHeight;
	private final int maxWidth; 
	private final int maxHeight;
	private final int border; 
	private final Image image; 
	
	public ImageDisplayer(final String aComponentId,String anImageId) throws Exception {
		this(aComponentId,anImageId,null);
	}
	
	public ImageDisplayer(final String aComponentId,String anImageId,String aTitle) throws Exception {
		// Zero for max width, max height and border means no size cap and a zero-width border in
		// init.
		this(aComponentId,anImageId,aTitle, 0, 0, 0);
	}

	public ImageDisplayer(final String aComponentId,String anImageId,String aTitle, int aMaxWidth, int aMaxHeight, int aBorder) throws Exception {
		super(aComponentId);
		this.image = ReactStage.getStage().getImageProvider().buildImage("image",anImageId,true);
		this.title = aTitle;
		this.maxWidth = aMaxWidth;
		this.maxHeight = aMaxHeight;
		// Only the id-based path knows the image's real size, which it takes from the image
		// provider.
		this.realWidth = ReactStage.getStage().getImageProvider().getWidth(anImageId,true); 
		this.realHeight = ReactStage.getStage().getImageProvider().getHeight(anImageId,true);
        this.border = aBorder;
        this.init();
	}

	public ImageDisplayer(final String aComponentId,File aFile,String aTitle, int aMaxWidth, int aMaxHeight, int aBorder){		
		super(aComponentId);
		this.image = new Image("image",aFile);
		this.title = aTitle;
		this.maxWidth = aMaxWidth;
		this.maxHeight = aMaxHeight;
		// The real size is set to the maximums, so in init the size checks reduce to maxWidth > 0
		// and maxHeight > 0.
		realWidth = aMaxWidth; 
		realHeight = aMaxHeight;
		this.border = aBorder;
		this.init();
	}
	
	public ImageDisplayer(final String aComponentId,Uint8Array data,String aTitle, int aMaxWidth, int aMaxHeight, int aBorder) {
		super(aComponentId);
		this.image = new Image("image",data);
		this.title = aTitle;
		this.maxWidth = aMaxWidth;
		this.maxHeight = aMaxHeight;
		realWidth = aMaxWidth; 
		realHeight = aMaxHeight;
		this.border = aBorder;
		this.init();
	}
	@Override
	public void init() {
		// The border is set both as an attribute and as an inline style; with border 0 these
		// become "0px" and "0px solid black".
		this.image.add(AttributeModifier.replace("border", this.border+"px"));
		this.image.add(AttributeModifier.replace("style", new def.js.Object(){
			{	
				$set("border",border+"px solid black");
			}
		}));
		if (!Util.isEmptyOrNull(this.title)) {
			this.image.add(AttributeModifier.replace("alt", this.title));
			this.image.add(AttributeModifier.replace("title", this.title));
		}
		// A width is forced only when it shrinks or matches the real image. For example, maxWidth
		// 200 with realWidth 640 gives width "200px", while maxWidth 800 adds nothing and the
		// image keeps its own width. Height follows the same rule.
		if (this.maxWidth>0 && this.maxWidth<=this.realWidth) {
			image.add(AttributeModifier.replace("width", this.maxWidth+"px"));
		}
		if (this.maxHeight>0 && this.maxHeight<=this.realHeight) {
			image.add(AttributeModifier.replace("height", this.maxHeight+"px"));
		}
		ReactStage.getStage().getComponentProvider().addChild(this, image);
	}
}
