/*
 * Base class for click handlers; onClick receives the list of components waiting for a UI update.
 */
package com.taldevia.javascript.applicationui.component.event.click;

import java.util.ArrayList;

public abstract class ClickProcessor<COMPONENT> {

    public abstract void onClick(ArrayList<COMPONENT> aPendingUIUpdateComponents)
            throws Exception;
}
