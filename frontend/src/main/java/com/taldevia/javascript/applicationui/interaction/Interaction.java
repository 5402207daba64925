/*
 * Base implementation of an interaction that stores its settings and splits a slash-separated path
 * into a parent path and a final name. The static path helpers are also used by the node tree
 * classes to walk a path one segment at a time: the first segment is the key and the rest are
 * rejoined as the sub-path. Subclasses supply the three concrete builders, and buildComponent
 * chooses among them by component type.
 */
package com.taldevia.javascript.applicationui.interaction;

import com.taldevia.javascript.applicationui.component.event.click.ClickProcessor;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;

public abstract class Interaction<COMPONENT> implements IInteraction<COMPONENT> {

	private final InteractionComponentType componentType;
	private final InteractionPosition position;
	private final ButtonKey key;
	private final String path;
	private final String name;
	private final ClickProcessor<COMPONENT> processor;

	protected Interaction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey,
			String aPath, ClickProcessor<COMPONENT> aProcessor) {
		componentType = aComponentType;
		position = aPosition;
		key = aKey;
		// With no path given, the button key's text is used as the path, so a key alone still
		// yields a name.
		if ((Util.isEmptyOrNull(aPath)) && (key != null)) {
			aPath = aKey.getKey();
		}
		if (!Util.isEmptyOrNull(aPath)) {
			ArrayList<String> aSplittedPath = getSplittedPath(aPath);
			// A single segment such as "save" gives a null path and the name "save";
			// "file/export/pdf" gives the path "file/export" and the name "pdf".
			if (aSplittedPath.size() <= 1) {
				path = null;
				name = aSplittedPath.get(0);
			} else {
				path = Util.formatCollectionAsString(aSplittedPath.subList(0, aSplittedPath.size() - 1), '/');
				name = aSplittedPath.get(aSplittedPath.size() - 1);
			}
		} else {
			path = null;
			name = null;
		}
		processor = aProcessor;
	}

	public InteractionComponentType getComponentType() {
		return componentType;
	}

	public InteractionPosition getPosition() {
		return position;
	}

	public ButtonKey getKey() {
		return key;
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public ClickProcessor<COMPONENT> getProcessor() {
		return processor;
	}

	public static ArrayList<String> getSplittedPath(String aPath) {
		return Util.parseAsStringList(aPath, '/');
	}
	
	public static String getPathKey(ArrayList<String> aSplittedPath) {
		if (!Util.isCollectionEmptyOrNull(aSplittedPath)) {
			return aSplittedPath.get(0);
		}
		return null;
	}
	
	/**
	 * For the segments file, export, pdf this returns "export/pdf", which the tree classes pass
	 * down one level.
	 */
	public static String getSubPath(ArrayList<String> aSplittedPath) {
		if (!Util.isCollectionEmptyOrNull(aSplittedPath)) {
			return Util.formatCollectionAsString(aSplittedPath.subList(1, aSplittedPath.size()), '/');
		}
		return null;
	}
	
	public String getFullLabel() {
		// Prefers the name, then the key's text, skipping null or empty values; returns null when
		// both are missing.
		for (String aValue : new String[]{getName(), getKey() != null ? getKey().getKey() : null}) {
			if (!Util.isEmptyOrNull(aValue)) {
				return aValue;
			}
		}
		return null;
	}

	public COMPONENT buildComponent(String aComponentId) throws Exception {
		if (getComponentType() == InteractionComponentType.LINK) {
			return buildAsLink(aComponentId);
		}
		if (getComponentType() == InteractionComponentType.IMAGEBUTTON) {
			return buildAsImageButton(aComponentId);
		}
		if (getComponentType() == InteractionComponentType.BUTTON) {
			return buildAsButton(aComponentId);
		}
		// Any other component type, including null, ends in this exception.
		throw new Exception("Unhandled component type(" + getComponentType() + ")");
	}

}
