/*
 * Base panel for an entity list. The constructor creates a DataProvider from the form's list
 * editor, a table component that the subclass builds, and a filter button. init adds the table and
 * then the button as children, and shows the button only when the view parameters carry a true
 * filter flag. Clicking the button runs the editor's filter, re-runs init and queues the form's
 * list panel for redraw. Subclasses can also attach a PageNavigator bound to a list component.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list;

import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.entity.action.list.navigation.PageNavigator;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.UIJSXComponent;
import com.taldevia.javascript.react.instance.ReactInstance;

import java.util.ArrayList;

public abstract class AbstractListPanel extends ReactPanel {

    private final DataProvider provider;
    private final IEntityListView form;
    private final ReactUIComponent buttonValidateFilter;
    private final ReactUIComponent component;

    protected AbstractListPanel(String aComponentId, IEntityListView aForm) throws Exception {
        super(aComponentId);
        this.provider = new DataProvider(aForm.getEditor());
        this.form = aForm;
        // createComponent is abstract and is called from this constructor, so a subclass's version
        // runs before that subclass's own field initialisers have run.
        component = createComponent("table");

        // Built with no interaction position, unlike the form-level buttons, and given the
        // component id "button-filter".
        this.buttonValidateFilter = (ReactUIComponent) ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON,null, ButtonKey.FILTER, new ReactClickProcessor() {
            @Override
            public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {
                AbstractListPanel.this.getForm().getEditor().filter();
                AbstractListPanel.this.init();
                aRefresh.add(AbstractListPanel.this.getForm().getListPanel());
            }
        }).buildComponent("button-filter");
    }

    public void init() throws Exception {
        ReactStage.getStage().getComponentProvider().addChild(this, component);
        ReactStage.getStage().getComponentProvider().addChild(this, buttonValidateFilter);
        // With no view parameters the button's visibility is left as buildInteraction set it.
        if (form.getViewParameters()!=null) {
            // A missing filter parameter defaults to FALSE, which hides the button.
            buttonValidateFilter.setVisible(form.getViewParameters().getBoolean(IEntityListView.PARAMETER_FILTER, Boolean.FALSE));
        }
    }

    public final DataProvider getProvider() {
        return provider;
    }

    public IEntityListView getForm() {
        return form;
    }

    /**
     * Wraps the PageNavigator React class in a UIJSXComponent whose props object carries the list
     * component under the key "list".
     */
    public UIJSXComponent createPageNavigator(String aComponentId, IListComponent aListComponent) throws Exception {
        return new UIJSXComponent(aComponentId, ReactInstance.fromClass(PageNavigator.class),
                new def.js.Object() {
                    {
                        $set("list", aListComponent);
                    }
                }
        );
    }

    protected abstract ReactUIComponent createComponent(String aComponentId) throws Exception;

    public ReactUIComponent getComponent() {
        return component;
    }

}
