/*
 * Resolves image ids to ReactImage instances and serves their component, resource, size, URL and
 * CSS name to the UI. Every lookup goes through retrieveImage, which checks a negative set of
 * known-missing ids, then a cache, and only then builds a new ReactImage. When asked, it falls
 * back to the "empty" image. load() warms the cache once from the ButtonKey and ImageKey enums.
 * The two generate methods print enum and CSS source text to standard output for the button
 * images.
 */
package com.taldevia.javascript.applicationuireact.image;

import com.taldevia.javascript.applicationui.image.ImageProvider;
import com.taldevia.javascript.applicationuireact.component.markup.MarkupContainer;
import com.taldevia.javascript.applicationuireact.component.react.Image;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;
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
	
	/******************************************************************************************************************
	 * STATIC
	 ******************************************************************************************************************/
	
	private static final Logger logger = Logger.getLogger(ReactImageProvider.class.getName());
	
	/******************************************************************************************************************
	 * BUILD
	 ******************************************************************************************************************/
	
	private final ArrayList<Class<?>> resourceTypeList;
	/**
	 * Pairs each resource type with a package path. Types go into the list at the front, so the
	 * most recently added type comes first.
	 */
	private final HashMap<Class<?>, String> resourcePackageMap; 
	
	/**
	 * Cache of found images keyed by id. Being a TreeMap, it keeps ids in sorted order.
	 */
	private final TreeMap<String, ReactImage> imageRepository;
	/**
	 * Ids whose lookup already failed. They are not loaded again, so each missing id costs only
	 * one load attempt and one warning.
	 */
	private final TreeSet<String> noImageMap;
	/**
	 * Set only by load(), which makes later load() calls do nothing.
	 */
	private boolean loaded;
	
	/******************************************************************************************************************
	 * CONSTRUCTORS
	 * @throws Exception 
	 ******************************************************************************************************************/
	
	public ReactImageProvider() throws Exception
	{
		super();
		
		this.resourceTypeList = new ArrayList<Class<?>>();
		this.resourcePackageMap = new HashMap<Class<?>, String>();
		
		this.imageRepository = new TreeMap<String, ReactImage>();
		this.noImageMap = new TreeSet<String>();
		this.loaded = false;
	}
	
	/******************************************************************************************************************
	 * SERVICE
	 ******************************************************************************************************************/
	
	public boolean isLoaded()
	{
		return this.loaded;
	}
	
	/**
	 * Preloads every button key and image key as a lowercased id. Because the fallback flag is
	 * true, a missing id still gets recorded in noImageMap before its result falls back to
	 * "empty".
	 */
	public void load() throws Exception
	{
		if(!this.loaded)
		{
			Array<ButtonKey> aButtonKeys = JSEnum.values(ButtonKey.class);
			for(ButtonKey aKey : aButtonKeys)
			{
				this.retrieveImage(aKey.getKey().toLowerCase(), true);
			}
			
			Array<ImageKey> aImageKeys = JSEnum.values(ImageKey.class);
			for(ImageKey aKey : aImageKeys)
			{
				this.retrieveImage(aKey.name().toLowerCase(), true);
			}
			
			this.loaded = true;
		}
	}
	
	/**
	 * Adding the same type twice puts it in the list twice but keeps a single map entry, with the
	 * later package path winning.
	 */
	private void addResourceType(Class<?> aResourceType, String aPackagePath)
	{
		this.resourceTypeList.add(0, aResourceType);
		this.resourcePackageMap.put(aResourceType, aPackagePath);
		
		logger.info("Add image resource type(" + aResourceType.getName() + ") and package(" + aPackagePath + ")");
	}
	
	/******************************************************************************************************************
	 * REPOSITORY
	 ******************************************************************************************************************/
	
	public boolean existsImage(String anImageId) throws Exception
	{
		// Passes false so the "empty" fallback cannot make a missing id look present. A miss is
		// still recorded in noImageMap.
		ReactImage anImage = this.retrieveImage(anImageId, false);
		
		return anImage != null;
	}
	
	public Collection<ReactImage> getImageList()
	{
		// Returns the cache's values view in id order, so images loaded later also show up in it.
		return this.imageRepository.values();
	}
	
	/**
	 * Returns the cached or newly loaded image, or else the fallback. Null or empty ids, ids in
	 * noImageMap and failed loads all reach the fallback at the end. The fallback recurses once
	 * with the "empty" id and false, so if "empty" is missing too the result is null and there is
	 * no loop.
	 */
	private ReactImage retrieveImage(String anImageId, boolean returnEmptyIfNotFound) throws Exception
	{
		// Si anImageId est correctement défini
		if(!Util.isEmptyOrNull(anImageId))
		{
			// Si l'image n'est pas définie dans la map des anImageId pour lequelles aucune image n'a été trouvé
			if(!this.noImageMap.contains(anImageId))
			{
				// Si l'image existe dans le cache utilisé pour conserver les images qui ont été déjà chargée
				if(this.imageRepository.containsKey(anImageId))
				{
					return this.imageRepository.get(anImageId);
				}
				else 
				{
					// Load de l'image suivant son id
					ReactImage anImage = this.load(anImageId);
					
					// Si une image a ete trouve alors
					if(anImage != null)
					{
						// The key comes from the image's own id, which ReactImage sets from
						// anImageId, so later lookups by the same id hit the cache.
						this.imageRepository.put(anImage.getId(), anImage);
						logger.info("Image(" + anImageId + ") registered from url(" + anImage.getUrl() + ")");						
					
						return anImage;
					}
					
					logger.warning("Cannot find image(" + anImageId + ")");
					// Caching the miss stops later lookups from building a new ReactImage for this
					// id again.
					this.noImageMap.add(anImageId);
				}
			}
		}
		else
		{
			logger.warning("No image Id provided");
		}
		
		if(returnEmptyIfNotFound)
		{
			return retrieveImage("empty", false);			
		}
		else
		{
			return null;
		}
	}

	/**
	 * An id with no resource gives null, so it counts as a miss.
	 */
	public ReactImage load(String anImageId) throws Exception
	{
		ReactImage anImage = new ReactImage(anImageId);
		
		return anImage.getResource() != null ? anImage : null;
	}
	
	public ReactImage getWebImage(String anImageId, boolean returnEmptyIfNotFound) throws Exception
	{
		// Any non-null result is returned as it is, so the null check changes nothing in the
		// result.
		ReactImage anImage = this.retrieveImage(anImageId, returnEmptyIfNotFound);
		
		if(anImage != null)
		{
			return anImage;
		}
		
		return null;
	}

	public String getURL(String anImageId, boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = this.retrieveImage(anImageId, returnEmptyIfNotFound);
		
		if(anImage != null)
		{
			return anImage.getUrl();
		}
		
		return null;
	}
	
	@Override
	public int getWidth(String anImageId, boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = this.retrieveImage(anImageId, returnEmptyIfNotFound);
		
		if(anImage != null)
		{
			return anImage.getWidth();
		}
		
		return 0;
	}
	
	@Override
	public int getHeight(String anImageId, boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = this.retrieveImage(anImageId, returnEmptyIfNotFound);
		
		if(anImage != null)
		{
			return anImage.getHeight();
		}
		
		return 0;
	}
	
	public Image getImage(String anImageId, boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = this.retrieveImage(anImageId, returnEmptyIfNotFound);
		
		if(anImage != null)
		{
			return anImage.getImage();
		}
		
		return null;
	}

	@Override
	public Image buildImage(String aComponentId, String anImageId, boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = this.retrieveImage(anImageId, returnEmptyIfNotFound);
		
		if(anImage != null)
		{
			// Unlike getImage, which returns the cached Image built with the image id, this builds
			// a new Image under the caller's component id that shares the same resource.
			return new Image(aComponentId, anImage.getResource());
		}
		
		return null;
	}
	
	public def.js.Object getResource(String anImageId, boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = this.retrieveImage(anImageId, returnEmptyIfNotFound);
		
		if(anImage != null)
		{
			return anImage.getResource();
		}
		
		return null;
	}
	
	public String getCssName(String anImageId, boolean returnEmptyIfNotFound) throws Exception
	{
		ReactImage anImage = this.retrieveImage(anImageId, returnEmptyIfNotFound);
		
		if(anImage != null)
		{
			return anImage.getCssName();
		}
			
		return null;
	}

	@Override
	public ReactUIComponent buildImageComponent(String aComponentId, ButtonKey aKey)
	{
		// Font Awesome keys supply their own CSS map, and each entry becomes a replacing attribute
		// on the container.
		if(aKey.isFontAwesomeName())
		{
			MarkupContainer anImage = new MarkupContainer(aComponentId);
			
			Map<String, String> aStyleMap = aKey.getFontAwesomeNameCss();
			
			for(String anAttribute : aStyleMap.keySet())
			{
				anImage.add(AttributeModifier.replace(anAttribute, aStyleMap.get(anAttribute)));
			}
			
			return anImage;
		}
		else
		{
			// A TreeMap hands the entries to the formatter in key order: background-image,
			// background-origin, background-repeat, background-size, height, width. The key string
			// itself is used as the background URL.
			TreeMap<String, String> aStyleMap = new TreeMap<String, String>();
			aStyleMap.put("height", "20px");
			aStyleMap.put("width", "20px;");
			aStyleMap.put("background-image", "url('" + aKey.getKey() + "')");
			aStyleMap.put("background-repeat", "no-repeat");
			aStyleMap.put("background-size", "100% 100%");
			aStyleMap.put("background-origin", "border-box");

			MarkupContainer anImage = new MarkupContainer(aComponentId);
			anImage.add(AttributeModifier.replace("style", Util.formatJavaMapAsString(aStyleMap, ';', ':')));

			return anImage;
		}
	}
	
	public void generateEnum()
	{
		StringBuilder buffer = new StringBuilder();

		Array<ButtonKey> aButtonKeys = JSEnum.values(ButtonKey.class);
		for(ButtonKey aKey : aButtonKeys)
		{
			String anId = aKey.getKey().toLowerCase();
			
			// Expects the id to start with "button" plus one separator character; an id shorter
			// than 7 characters makes substring throw. For example, "button_save" becomes
			// SAVE("button_save"), with the output entries run together and separated by commas.
			buffer.append(anId.substring("button".length() + 1, anId.length()).toUpperCase() + "(" + '"' + anId + '"' + "),");
		}
		
		System.out.println(buffer.toString());
	}

	/**
	 * Looks up each button key without the fallback, so keys with no image produce no CSS but are
	 * added to noImageMap.
	 */
	public void generateCss() throws Exception
	{
		StringBuilder buffer = new StringBuilder();
		
		Array<ButtonKey> aButtonKeys = JSEnum.values(ButtonKey.class);
		for(ButtonKey aKey : aButtonKeys)
		{
			String anId = aKey.getKey().toLowerCase();
			
			ReactImage anImage = this.retrieveImage(anId, false);
			if(anImage != null)
			{
				buffer.append(generateCss(anImage));
			}
		}
		
		System.out.println(buffer.toString());
	}
	
	/**
	 * Writes two rules with the same 20px background-image declarations, one for #image_<cssName>
	 * and one for #button_<cssName>. The file extension comes from the image's path.
	 */
	private static String generateCss(ReactImage anImage)
	{
		StringBuilder buffer = new StringBuilder();
		
		// Image
		buffer.append("\n#image_" + anImage.getCssName());
		buffer.append("\n{");
		buffer.append("\n\theight: 20px;");
		buffer.append("\n\twidth: 20px;");
		buffer.append("\n\tbackground-image:url('images/" + anImage.getId() + "." + FileUtil.getFileExtension(anImage.getPath()) + "');");
		buffer.append("\n\tbackground-repeat:no-repeat;");
		buffer.append("\n\tbackground-size:100% 100%;");
		buffer.append("\n\tbackground-origin: border-box;");
		buffer.append("\n}");
		buffer.append("\n");
		
		// Button
		buffer.append("\n#button_" + anImage.getCssName());
		buffer.append("\n{");
		buffer.append("\n\theight: 20px;");
		buffer.append("\n\twidth: 20px;");
		buffer.append("\n\tbackground-image:url('images/" + anImage.getId() + "." + FileUtil.getFileExtension(anImage.getPath()) + "');");
		buffer.append("\n\tbackground-repeat:no-repeat;");
		buffer.append("\n\tbackground-size:100% 100%;");
		buffer.append("\n\tbackground-origin: border-box;");
		buffer.append("\n}");
		buffer.append("\n");

		return buffer.toString();
	}
}
