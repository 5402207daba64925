/*
 * A base panel for listing entities, paired with an IEntityListView form. The constructor builds a
 * DataProvider from the form's list processor and a subclass-made "table" component. It also
 * builds a filter button that reruns the processor's filter, re-initialises this panel and asks
 * for the form's list panel to be refreshed. init mounts the table and the button and sets the
 * button's visibility from the view parameters.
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

	private final DataProvider             provider;

	private final IEntityListView             form;

	private final ReactUIComponent          buttonValidateFilter;
	
	private final ReactUIComponent 			component;
	
	protected AbstractListPanel(String aComponentId, IEntityListView aForm) throws Exception {
		super(aComponentId);
	
		// The provider is built from the form's editor at construction, so the form must already
		// have its editor.
		this.provider = new DataProvider(aForm.getEditor());
		
		
		this.form     = aForm;
	
		// Calls the abstract createComponent from this constructor, so a subclass override runs
		// before that subclass's own constructor body and field initialisers.
		this.component                 = createComponent("table");

		this.buttonValidateFilter      = ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, null, ButtonKey.FILTER, new ReactClickProcessor()  {
			
			@Override
			public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception {

				// Order matters: the processor filters first, then init rebuilds the children,
				// then the form's list panel is queued in aRefresh for redrawing.
				getForm().getEditor().filter();
				
				init();
				
				aRefresh.add(getForm().getListPanel());
				
			}
			
		}).buildComponent("button-filter");
				
	}

	@Override
	public void init() throws Exception {
		
		ReactStage.getStage().getComponentProvider().addChild(this, this.component);
		
		ReactStage.getStage().getComponentProvider().addChild(this, this.buttonValidateFilter);
		
		if (this.form.getViewParameters() != null) {
			
			// Shown only when the "filter" parameter is true, defaulting to false. With no view
			// parameters the button keeps the visibility it was built with.
			this.buttonValidateFilter.setVisible(this.form.getViewParameters().getBoolean("filter", Boolean.FALSE));
			
		}
		
	}

	public final DataProvider getProvider() {
		
		return this.provider;
		
	}
	
	public IEntityListView getForm() {
		
		return this.form;
	
	}
	
	public UIJSXComponent createPageNavigator(String aComponentId, IListComponent aListComponent) throws Exception {
		
		// Wraps the PageNavigator React class in a component whose props carry aListComponent
		// under the key "list".
		return new UIJSXComponent(aComponentId, ReactInstance.fromClass(PageNavigator.class), new def.js.Object() {
			{
				$set("list", aListComponent);
			}
		});
		
	}
	
	protected abstract ReactUIComponent createComponent(String aComponentId) throws Exception;
	
	public ReactUIComponent getComponent() {
		
		return component;
		
	}
	
}
