package com.taldevia.javascript.applicationuireact.component.event.click;

import com.taldevia.javascript.applicationui.component.event.click.ClickProcessor;
import com.taldevia.javascript.jsx.ReactUIComponent;

/**
 * Click processor.
 */
public abstract class ReactClickProcessor extends ClickProcessor<ReactUIComponent> {}
