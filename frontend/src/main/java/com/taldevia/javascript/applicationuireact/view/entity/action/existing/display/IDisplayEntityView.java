/*
 * Contract for display views: their processor is a DisplayProcessor, and edit leaves the display
 * to edit the entity. The implementations shown ignore aRefresh.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing.display;

import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.IExistingEntityView;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public interface IDisplayEntityView extends IExistingEntityView {

    public DisplayProcessor getEditor();

    public void edit(ArrayList<ReactUIComponent> aRefresh) throws Exception;
}
