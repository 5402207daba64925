/*
 * Wraps one image id as a React-ready image. The constructor asks the stage's resource provider
 * for the id's resource, builds an Image component around it and derives a CSS-safe name from the
 * id. The url, path and file type stay null, lenght stays 0, and width and height are fixed at 25.
 * It needs ReactStage.getStage() to be ready before any instance is built.
 */
package com.taldevia.javascript.applicationuireact.image;

import com.taldevia.javascript.applicationuireact.component.react.Image;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.util.file.type.FileType;
import com.taldevia.javascript.util.logger.Logger;

public class ReactImage
{
	
	/******************************************************************************************************************
	 * STATIC
	 ******************************************************************************************************************/
	
	private static final Logger logger = Logger.getLogger(ReactImage.class.getName());
	
	/******************************************************************************************************************
	 * BUILD
	 ******************************************************************************************************************/
	
	private final String id;
	private final String url;
	/**
	 * Looked up by id through the stage's resource provider. The provider treats a null here as
	 * "image not found" and drops the instance.
	 */
	private final def.js.Object resource;
	private final Image image;
	private final String cssName;
	private final String path;
	private final FileType fileType; 
	/**
	 * Always 0 for instances built by this constructor.
	 */
	private final int lenght;
	private final int width;
	private final int height;
	
	/******************************************************************************************************************
	 * CONSTRUCTORS
	 * @throws Exception 
	 ******************************************************************************************************************/
	
	public ReactImage(String anImageId) throws Exception
	{
		super();
		
		id = anImageId;
		path = null;
		fileType = null;
		url = null;
		resource = ReactStage.getStage().getBeanProvider().getResourceProvider().getResource(id);
		image = new Image(anImageId, resource);
		// Each '-' and '.' is replaced by '_' so the id can be used in CSS selectors. For example,
		// "btn-save.v2" gives "btn_save_v2".
		cssName = id.replace('-', '_').replace('.', '_');
		
		int aLenght = 0;
		lenght = aLenght;
		
		// Fixed default size
		int aWidth = 0;
		try
		{
			aWidth = 25;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		width = aWidth;
		
		int aHeight = 0;
		try
		{
			aHeight = 25;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		height = aHeight;

		// Nothing in this constructor sets path, so this log line always shows it as null.
		logger.info("Image(" + this.id + ") loaded from path(" + this.path + ")");
	}
	
	/******************************************************************************************************************
	 * UTIL
	 ******************************************************************************************************************/
	
	public static String buildCssName(String anImageId)
	{
		// Uses the same replacement as the constructor, so a name built here matches the cssName
		// of an image loaded for the same id.
		return anImageId.replace('-', '_').replace('.', '_');
	}
	
	/******************************************************************************************************************
	 * SERVICE
	 ******************************************************************************************************************/
	
	public String getId()
	{
		return this.id;
	}
	
	public String getPath()
	{
		return this.path;
	}
	
	public FileType getFileType()
	{
		return this.fileType;
	}
	
	public String getCssName()
	{
		return this.cssName;
	}
	
	public String getUrl()
	{
		return this.url;
	}
	
	public int getLenght()
	{
		return this.lenght;
	}
	
	public int getWidth()
	{
		return this.width;
	}
	
	public int getHeight()
	{
		return this.height;
	}
	
	public def.js.Object getResource()
	{
		return this.resource;
	}
	
	public Image getImage()
	{
		return this.image;
	}
}
