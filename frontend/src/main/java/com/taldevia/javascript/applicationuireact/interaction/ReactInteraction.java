/*
 * Turns an interaction description into a React link, button or image button. The description
 * holds a component type, a position, a button key or path, and a click processor. Each builder
 * looks the full label up through the stage's label provider in the session's language, then
 * applies the session's replacement processing. The same click processor is passed to whichever
 * component is created.
 */
package com.taldevia.javascript.applicationuireact.interaction;

import com.taldevia.javascript.applicationui.interaction.Interaction;
import com.taldevia.javascript.applicationuireact.component.button.Button;
import com.taldevia.javascript.applicationuireact.component.button.ImageButton;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class ReactInteraction extends Interaction<ReactUIComponent> implements IReactInteraction
{

	public ReactInteraction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, ReactClickProcessor aProcessor)
	{
		// The key-only and path-only constructors delegate to the full one, with null for the
		// value they lack.
		this(aComponentType,aPosition, aKey, null, aProcessor);
	}
	public ReactInteraction(InteractionComponentType aComponentType,InteractionPosition aPosition, String aPath, ReactClickProcessor aProcessor)
	{
		this(aComponentType,aPosition,null, aPath, aProcessor);
	}

	public ReactInteraction(InteractionComponentType aComponentType,InteractionPosition aPosition, ButtonKey aKey, String aPath, ReactClickProcessor aProcessor)
	{
		super(aComponentType,aPosition, aKey, aPath, aProcessor);
	}

	@Override
	public ReactClickProcessor getProcessor()
	{
		// The cast holds for objects built here because all three constructors accept only a
		// ReactClickProcessor.
		return (ReactClickProcessor)super.getProcessor();
	}
	@Override
	public ReactUIComponent buildAsLink(String aComponentId) throws Exception
	{
		String aLabel = getFullLabel();
		// The raw label is passed both as the lookup key and as a third argument, a form the image
		// button builder does not use.
		aLabel = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), aLabel, aLabel);
		aLabel = ReactSession.getSession().processForReplacement(aLabel);
		return ReactStage.getStage().getComponentProvider().buildLink(aComponentId, aLabel, getProcessor());
	}
	
	@Override
	public ReactUIComponent buildAsImageButton(String aComponentId) throws Exception
	{
		String aLabel = getFullLabel();
		// This lookup takes only the language and the label, unlike the link and button builders.
		aLabel = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), aLabel);
		aLabel = ReactSession.getSession().processForReplacement(aLabel);
		// The button key goes to the image button along with the translated label.
		return new ImageButton(aComponentId, getKey(), aLabel, getProcessor());
	}
	@Override
	public ReactUIComponent buildAsButton(String aComponentId) throws Exception
	{
		String aLabel = getFullLabel();
		aLabel = ReactStage.getStage().getLabelProvider().getLabel(ReactSession.getSession().getLanguage(), aLabel, aLabel);
		aLabel = ReactSession.getSession().processForReplacement(aLabel);
		return new Button(aComponentId, getKey(), aLabel, getProcessor());
	}
}
