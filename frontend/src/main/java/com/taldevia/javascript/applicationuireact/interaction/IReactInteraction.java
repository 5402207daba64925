/*
 * Fixes the generic interaction contract to React UI components.
 */
package com.taldevia.javascript.applicationuireact.interaction;

import com.taldevia.javascript.applicationui.interaction.IInteraction;
import com.taldevia.javascript.jsx.ReactUIComponent;

public interface IReactInteraction extends IInteraction<ReactUIComponent>
{
}
