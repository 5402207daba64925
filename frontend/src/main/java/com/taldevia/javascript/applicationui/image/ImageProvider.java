/*
 * Builds image components of a caller-chosen type, either from a label, class name and checked
 * state or from a label and button key, and reports a resource's width and height for a checked
 * state.
 */
package com.taldevia.javascript.applicationui.image;

import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

public interface ImageProvider<COMPONENT> {

	COMPONENT buildImage(String aLabel, String aClassName, boolean aChecked) throws Exception;
	
	COMPONENT buildImageComponent(String aLabel, ButtonKey aKey);
	
	int getWidth(String aResource, boolean aChecked) throws Exception ;

	int getHeight(String aResource, boolean aChecked) throws Exception ;
}
