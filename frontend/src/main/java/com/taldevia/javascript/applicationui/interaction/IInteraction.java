/*
 * Describes one user interaction: its component kind, screen position, button key, slash-separated
 * path and name, full label and click processor. It also has builders that turn it into a
 * component with a given id, either through a general buildComponent or directly as a link, image
 * button or plain button. It is generic in the component type it builds.
 */
package com.taldevia.javascript.applicationui.interaction;

import com.taldevia.javascript.applicationui.component.event.click.ClickProcessor;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

public interface IInteraction<COMPONENT> {

	public InteractionComponentType getComponentType();

	public InteractionPosition getPosition();

	public ButtonKey getKey();

	public String getPath();

	public String getName();
	
	public String getFullLabel();
	
	public ClickProcessor<COMPONENT> getProcessor();

	public COMPONENT buildComponent(String aComponentId) throws Exception;

	public COMPONENT buildAsLink(String aComponentId) throws Exception;

	public COMPONENT buildAsImageButton(String aComponentId) throws Exception;

	public COMPONENT buildAsButton(String aComponentId) throws Exception;
}
