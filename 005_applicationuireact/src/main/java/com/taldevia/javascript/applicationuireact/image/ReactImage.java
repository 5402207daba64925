/*
 * Holds one image looked up by id. The constructor fetches its resource from the stage's resource
 * provider, wraps it in an Image component and derives a CSS-safe name. Path, file type and url
 * stay null, and the size fields are set to fixed numbers. ReactImageProvider builds one per id
 * and keeps it only when the resource is non-null.
 */
package com.taldevia.javascript.applicationuireact.image;

import com.taldevia.javascript.applicationuireact.component.react.Image;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.file.type.FileType;
import com.taldevia.javascript.util.logger.Logger;

public class ReactImage
{
    private static final Logger logger = Util.getLogger(ReactImage.class.getName());
    private final String id;
    private final String url;
	private final def.js.Object resource;
	private final Image image;
    private final String cssName;
    private final String path;
    private final FileType fileType;
    private final int lenght;
    private final int width;
    private final int height;
    
	public ReactImage(String anImageId) throws Exception
    {
    	id = anImageId;
    	path = null;
    	fileType = null;
        url = null;
        // Resource
    	resource = ReactStage.getStage().getBeanProvider().getResourceProvider().getResource(id);
        // The Image component receives the resource even when it is null; the provider drops such
        // images afterwards.
        image = new Image(anImageId,resource);
    	// CssName
    	cssName = id.replace('-', '_').replace('.', '_');
    	// Lenght
    	int aLenght = 0;
    	lenght = aLenght;
    	// Width
    	int aWidth = 0;
    	try
    	{
        	aWidth = 25;
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    	width = aWidth;
    	// Height
    	int aHeight = 0;
    	try
    	{
        	aHeight = 25;
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    	height = aHeight;
    	logger.info("Image("+id+") loaded from path("+path+")");
    }
    /**
     * Applies the same mapping the constructor uses for cssName, so the two must change together;
     * for example "button-save.png" becomes "button_save_png".
     */
    public static String buildCssName(String anImageId)
    {
    	return anImageId.replace('-', '_').replace('.', '_');
    }
	public String getId() 
	{
		return id;
	}
	public String getPath()
	{
		return path;
	}
	public FileType getFileType() 
	{
		return fileType;
	}
	public String getCssName()
	{
		return cssName;
	}
	public String getUrl() 
	{
		return url;
	}
	public int getLenght() 
	{
		return lenght;
	}
	public int getWidth() 
	{
		return width;
	}
	public int getHeight() 
	{
		return height;
	}
	public def.js.Object getResource() 
	{
		return resource;
	}
	public Image getImage() 
	{
		return image;
	}
}
