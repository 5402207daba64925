package com.taldevia.javascript.applicationuireact.interaction;

import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.text.Text;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;

/**
 * Submit interaction tied to a form view. It is always created with a null component type.
 */
public class ReactInteractionSubmitButton  extends ReactInteraction
{
	private final UIView _form;
	public ReactInteractionSubmitButton(UIView aForm, ButtonKey aKey,InteractionPosition aPosition, ReactClickProcessor aProcessor)
	{
		// A null component type and no path, so only the key and position identify it.
		super(null,aPosition, aKey, aProcessor);
		_form = aForm;
	}
	@Override
	public ReactUIComponent buildComponent(String aComponentId) throws Exception
	{
		// Renders fixed text rather than a clickable button, and no processor is attached.
		return new Text(aComponentId, "SUBMIT");
	}
}
