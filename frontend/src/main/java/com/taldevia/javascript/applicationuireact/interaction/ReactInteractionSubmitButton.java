/*
 * Builds a button bound to a form view, so that clicking it submits that view's application form
 * and then runs the click processor given at construction.
 */
package com.taldevia.javascript.applicationuireact.interaction;

import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.button.Button;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class ReactInteractionSubmitButton  extends ReactInteraction
{
	private final UIView _form;
	public ReactInteractionSubmitButton(UIView aForm, ButtonKey aKey,InteractionPosition aPosition, ReactClickProcessor aProcessor)
	{
		// No component type is passed, since buildComponent here creates the button itself rather
		// than choosing it by type.
		super(null,aPosition, aKey, aProcessor);
		_form = aForm;
	}
	/**
	 * A button with the key's label that submits the form view, then runs the processor.
	 */
	@Override
	public ReactUIComponent buildComponent(String aComponentId) throws Exception
	{
		// The processor is captured in a final local so the anonymous wrapper can call it after
		// the form submit, keeping submit first and the processor second.
		final ReactClickProcessor aProcessor = getProcessor();
		// The label argument is null, so the button gets only the key.
		return new Button(aComponentId, getKey(), null, new ReactClickProcessor()
		{
			@Override
			public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception
			{
				((IReactView) _form).getApplicationForm().submit();
				aProcessor.onClick(aRefresh);
			}
		});
	}
}
