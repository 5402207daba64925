/*
 * Read-only view of a stored entity. It gets a DisplayProcessor through EntityProcessorFactory and
 * renders a display view of the processor's entity, limited to the inherited field list. edit
 * navigates to the edit view for the same entity name and id, and submitting does nothing.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.existing.display;

import com.taldevia.javascript.applicationuireact.navigation.parameter.ReactViewParameters;
import com.taldevia.javascript.applicationuireact.processor.entity.EntityProcessorFactory;
import com.taldevia.javascript.applicationuireact.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.existing.ExistingEntityForm;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.jsx.ReactUIComponent;

import java.util.ArrayList;

public class DisplayEntityForm extends ExistingEntityForm implements IDisplayEntityView {

    public DisplayEntityForm(String anEntityName, Integer anEntityId) throws Exception {
        super(anEntityName, anEntityId);
    }

    /**
     * aFields limits which fields init passes to the display view. The two-argument constructor
     * leaves the list null.
     */
    public DisplayEntityForm(String anEntityName, Integer anEntityId, String[] aFields) throws Exception {
        super(anEntityName, anEntityId, aFields);
    }

    public DisplayEntityForm(ReactViewParameters aViewParameters) throws Exception {
        super(aViewParameters);
    }

    @Override
    protected String getDefaultPageIdentifier() {
        return EntityViewType.display(getEntityName());
    }

    @Override
    public DisplayProcessor getEditor() {
        // The cast holds because createEditor below always returns a DisplayProcessor.
        return (DisplayProcessor) super.getEditor();
    }

    @Override
    protected DisplayProcessor createEditor(String anEntityName, Integer anEntityId) throws Exception {
        return EntityProcessorFactory.createDisplayEditor(anEntityName, anEntityId);
    }

    @Override
    public void init() throws Exception {
        ReactStage.getStage().getComponentProvider().addChild(this, ReactStage.getStage().getComponentProvider()
                .buildTypeDisplayView(PARAMETER_TYPE, this, getEditor().getEntity(), getFields()));
    }

    @Override
    public void edit(ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // aRefresh is not used. The id comes from the processor's current entity, not from a
        // constructor argument.
        getViewNavigator().navigateToEdit(getEntityName(), getEditor().getEntity().getEntityId());
    }

    @Override
    public void onSubmit() throws Exception {
    }

    @Override
    public void buildInteractionList() throws Exception {
    }
}
