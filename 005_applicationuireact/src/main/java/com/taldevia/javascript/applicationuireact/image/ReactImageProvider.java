/*
 * Caches ReactImage objects by id and serves their parts, such as resource, Image component, CSS
 * name, size and url. Every lookup goes through retrieveImage, which returns a cached image, loads
 * and caches a new one, or remembers the id as missing. With returnEmptyIfNotFound set, a miss
 * falls back to the image with id "empty". load() preloads the lowercase ids of all ButtonKey and
 * ImageKey values once. buildImageComponent instead builds a styled markup container from a
 * ButtonKey, and the generate methods print enum and CSS text to standard output.
 */
package com.taldevia.javascript.applicationuireact.image;

import com.taldevia.javascript.applicationui.image.ImageProvider;
import com.taldevia.javascript.applicationuireact.component.markup.MarkupContainer;
import com.taldevia.javascript.applicationuireact.component.react.Image;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.Behaviour;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.enums.JSEnum;
import com.taldevia.javascript.util.file.FileUtil;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Array;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class ReactImageProvider implements ImageProvider<ReactUIComponent>
{
    private static final Logger logger = Util.getLogger(ReactImageProvider.class.getName());
    /**
     * Resource types, newest first, and the package path recorded for each by addResourceType.
     */
    private final ArrayList<Class<?>> resourceTypeList = new ArrayList<>();
    private final HashMap<Class<?>, String> resourcePackageMap = new HashMap<>();
    /**
     * Found images keyed by id; being a TreeMap, getImageList returns them in id order as a view
     * of the map's values.
     */
    private final TreeMap<String, ReactImage> imageRepository = new TreeMap<>();
	/**
	 * Ids whose lookup already failed; retrieveImage checks this first, so a missing id is loaded
	 * and warned about only once.
	 */
	private final TreeSet<String> noImageMap = new TreeSet<>();
    /**
     * Set once load() has finished, so later calls skip the preload.
     */
    private boolean loaded = false;
    
	public ReactImageProvider() throws Exception
	{
	}
	public boolean isLoaded()
    {
    	return loaded;
    }
	public void load() throws Exception
    {
    	if (!loaded)
    	{
	        // Button
	    	Array<ButtonKey> aButtonKeys = JSEnum.values(ButtonKey.class);
	        for (ButtonKey aKey : aButtonKeys)
	        {
	        	// Passing true means a key without a resource still causes the "empty" image to be
	        	// loaded and cached.
	        	retrieveImage(aKey.getKey().toLowerCase(),true);
	        }
	        // Image
	    	Array<ImageKey> aImageKeys = JSEnum.values(ImageKey.class);
	        for (ImageKey aKey : aImageKeys)
	        {
	        	retrieveImage(aKey.name().toLowerCase(),true);
	        }
	        loaded = true;
    	}
    }
    private void addResourceType(Class<?> aResourceType,String aPackagePath)
    {
        // Inserted at index 0, so the most recently added type comes first in the list.
        resourceTypeList.add(0, aResourceType);
        resourcePackageMap.put(aResourceType,aPackagePath);
		logger.info("Add image resource type("+aResourceType.getName()+") and package("+aPackagePath+")");
    }
	public boolean existsImage(String anImageId) throws Exception
	{
		ReactImage anImage = retrieveImage(anImageId,false);
		return anImage != null;
	}
	public Collection<ReactImage> getImageList()
    {
    	return imageRepository.values();
    }
	private ReactImage retrieveImage(String anImageId,boolean returnEmptyIfNotFound) throws Exception
    {
    	if (!Util.isEmptyOrNull(anImageId))
    	{
    		// A null or empty id, or one already in noImageMap, goes straight to the fallback
    		// decision below without a new load.
    		if (!noImageMap.contains(anImageId))
    		{
	    		// Exists ?
	        	if (imageRepository.containsKey(anImageId))
	        	{
	        		return  imageRepository.get(anImageId);
	        	}
	    	    // Example: retrieveImage("foo", true) with no resource for "foo" gets null from
	    	    // load, logs a warning, adds "foo" to noImageMap and returns
	    	    // retrieveImage("empty", false); the next request for "foo" goes straight to that
	    	    // fallback.
	    	    ReactImage anImage = load(anImageId);
	    	    if (anImage != null)
	    	    {
	    	    	imageRepository.put(anImage.getId(),anImage);
	    			logger.info("Image("+anImageId+") registered from url("+anImage.getUrl()+")");
	    	    	return anImage;
	    	    }
		        logger.warning("Cannot find image("+anImageId+")");
		        noImageMap.add(anImageId);
    		}
        }
        else
        {
        	logger.warning("No image Id provided");
        }
        if (returnEmptyIfNotFound)
        {
        	// The inner call passes false, so a missing "empty" image yields null instead of
        	// recursing again.
        	return retrieveImage("empty", false);
        }
        return null;
    }
	/**
	 * An id with no resource gives null, so retrieveImage records it as a miss.
	 */
	public ReactImage load(String anImageId) throws Exception
	{	
		// The ReactImage constructor already queries the resource provider, so every id is looked
		// up even when it is then rejected.
		ReactImage anImage = new ReactImage(anImageId);
		return anImage.getResource() != null ? anImage : null;
	}
    public ReactImage getWebImage(String anImageId,boolean returnEmptyIfNotFound) throws Exception
    {
        ReactImage anImage = retrieveImage(anImageId,returnEmptyIfNotFound);
        if (anImage != null)
        {
        	return anImage;
        }
        return null;
    }	
	public String getURL(String anImageId,boolean returnEmptyIfNotFound) throws Exception
    {
        ReactImage anImage = retrieveImage(anImageId,returnEmptyIfNotFound);
        if (anImage != null)
        {
        	return anImage.getUrl();
        }
        return null;
    }	
	/**
	 * Width of the image, or 0 when neither the id nor the fallback resolves; getHeight follows
	 * the same rule.
	 */
	public int getWidth(String anImageId,boolean returnEmptyIfNotFound) throws Exception
    {
        ReactImage anImage = retrieveImage(anImageId,returnEmptyIfNotFound);
        if (anImage != null)
        {
        	return anImage.getWidth();
        }
        return 0;
    }	
	public int getHeight(String anImageId,boolean returnEmptyIfNotFound) throws Exception
    {
        ReactImage anImage = retrieveImage(anImageId,returnEmptyIfNotFound);
        if (anImage != null)
        {
        	return anImage.getHeight();
        }
        return 0;
    }
   	public Image getImage(String anImageId,boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = retrieveImage(anImageId,returnEmptyIfNotFound);
		if (anImage != null)
		{
			return anImage.getImage();
		}
		return null;
	}
	@Override
	public Image buildImage(String aComponentId,String anImageId,boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = retrieveImage(anImageId,returnEmptyIfNotFound);
		if (anImage != null)
		{
			// A new Image with the caller's component id is made on each call, sharing the cached
			// resource, while getImage returns the Image built with the image's own id.
			return new Image(aComponentId,anImage.getResource());
		}
		return null;
	}
    public def.js.Object getResource(String anImageId,boolean returnEmptyIfNotFound) throws Exception
    {
		ReactImage anImage = retrieveImage(anImageId,returnEmptyIfNotFound);
		if (anImage != null)
		{
			return anImage.getResource();
		}
		return null;
    }
	public String getCssName(String anImageId,boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = retrieveImage(anImageId,returnEmptyIfNotFound);
		if (anImage != null)
		{
			return anImage.getCssName();
		}
		return null;
	}
	@Override
	public ReactUIComponent buildImageComponent(String aComponentId,ButtonKey aKey)
	{
		// Font Awesome keys get one attribute replacement per entry of the key's CSS map, named by
		// the map key.
		if (aKey.isFontAwesomeName())
		{
	    	MarkupContainer anImage = new MarkupContainer(aComponentId);
	    	Map<String,String> aStyleMap = aKey.getFontAwesomeNameCss();
	    	for (String anAttribute : aStyleMap.keySet())
	    	{
	    		// Set style
	    		anImage.add(new Behaviour[]{AttributeModifier.replace(anAttribute, aStyleMap.get(anAttribute))});
	    	}
	    	return anImage;			
		}
		else
		{
			// Other keys become a 20px box whose background url is the key's text; the TreeMap
			// sorts the entries by name before Util.formatJavaMapAsString, given ';' and ':' as
			// separators, turns them into one style attribute.
			TreeMap<String,String> aStyleMap = new TreeMap<>();
			aStyleMap.put("height", "20px");
			aStyleMap.put("width", "20px;");
			aStyleMap.put("background-image", "url('"+aKey.getKey()+"')");
			aStyleMap.put("background-repeat", "no-repeat");
			aStyleMap.put("background-size", "100% 100%");
			aStyleMap.put("background-origin", "border-box");
	    	MarkupContainer anImage = new MarkupContainer(aComponentId);
	    	anImage.add(new Behaviour[]{AttributeModifier.replace("style", Util.formatJavaMapAsString(aStyleMap,';',':'))});
			return anImage;	
		}		
	}
    /**
     * Prints one enum constant per ButtonKey: the lowercase key without its first seven characters
     * ("button" plus one separator), uppercased, then the key in quotes, so "button_save" gives
     * SAVE("button_save"),. Keys shorter than seven characters make substring throw.
     */
    public void generateEnum()
    {
    	StringBuilder buffer = new StringBuilder();
    	Array<ButtonKey> aButtonKeys = JSEnum.values(ButtonKey.class);
        for (ButtonKey aKey : aButtonKeys)
        {
           	String anId = aKey.getKey().toLowerCase();
           	buffer.append(anId.substring("button".length()+1, anId.length()).toUpperCase()+"(\""+anId+"\"),");
        }
        System.out.println(buffer.toString());
    }
    /**
     * Prints CSS for each ButtonKey whose image is found; keys without an image are skipped
     * because the lookup uses no fallback.
     */
    public void generateCss() throws Exception
    {
    	StringBuilder buffer = new StringBuilder();
    	Array<ButtonKey> aButtonKeys = JSEnum.values(ButtonKey.class);
        for (ButtonKey aKey : aButtonKeys)
        {
           	String anId = aKey.getKey().toLowerCase();
           	ReactImage anImage = retrieveImage(anId,false);
           	if (anImage != null)
           	{
           		buffer.append(generateCss(anImage));
           	}
        }
        System.out.println(buffer.toString());
    }
    /**
     * Emits two identical 20px rules, #image_ and #button_ followed by the CSS name, both pointing
     * at images/ plus the id and the extension of the image path.
     */
    private static String generateCss(ReactImage anImage)
    {
    	StringBuilder buffer = new StringBuilder();
    	buffer.append("\n#image_"+anImage.getCssName());
    	buffer.append("\n{");
    	buffer.append("\n\theight: 20px;");
    	buffer.append("\n\twidth: 20px;");
    	buffer.append("\n\tbackground-image:url('images/"+anImage.getId()+"."+FileUtil.getFileExtension(anImage.getPath())+"');");
    	buffer.append("\n\tbackground-repeat:no-repeat;");
    	buffer.append("\n\tbackground-size:100% 100%;");
    	buffer.append("\n\tbackground-origin: border-box;");
    	buffer.append("\n}");
    	buffer.append("\n");
    	buffer.append("\n#button_"+anImage.getCssName());
    	buffer.append("\n{");
    	buffer.append("\n\theight: 20px;");
    	buffer.append("\n\twidth: 20px;");
    	buffer.append("\n\tbackground-image:url('images/"+anImage.getId()+"."+FileUtil.getFileExtension(anImage.getPath())+"');");
    	buffer.append("\n\tbackground-repeat:no-repeat;");
    	buffer.append("\n\tbackground-size:100% 100%;");
    	buffer.append("\n\tbackground-origin: border-box;");
    	buffer.append("\n}");
    	buffer.append("\n");
    	return buffer.toString();
    }
}
