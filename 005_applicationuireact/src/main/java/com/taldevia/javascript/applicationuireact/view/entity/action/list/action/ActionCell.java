/*
 * Builds the panel that holds the row action buttons for one entity in a list view. init() asks
 * createButtonList() for display, edit and delete interactions, renders each one into a vertical
 * "button-list" container, and then adds an empty horizontal "supply-button-list" container after
 * it. Subclasses can drop a button by overriding canDisplay, canEdit or canDelete, or change one
 * by overriding the no-argument build*Link hooks. The static build*Link variants build the same
 * buttons without a cell, and each button's click asks the view's navigator to open the matching
 * screen for the entity's name and id.
 */
package com.taldevia.javascript.applicationuireact.view.entity.action.list.action;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationuireact.component.event.click.ReactClickProcessor;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.interaction.IReactInteraction;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.Util;

import java.util.ArrayList;

public class ActionCell extends ReactPanel 
{
	/**
	 * View whose navigator the instance hooks hand to the static builders, so the buttons they
	 * create navigate through it.
	 */
	private final IReactView currentForm;

	/**
	 * Entity the buttons act on; its entity name and id are read only when a button is clicked,
	 * not when the button is built.
	 */
	private final FrontendEntity object;

	/**
	 * Stores references only and builds no children, so init() must run afterwards or the cell
	 * stays empty.
	 */
	protected ActionCell(String aComponentId, IReactView aCurrentForm, FrontendEntity anObject) throws Exception
	{
		super(aComponentId);
		this.currentForm = aCurrentForm;
		this.object = anObject;
	}
	
	/**
	 * Children are added in order: the button list first, then the supply list. Nothing in this
	 * method fills the supply container, so it is added empty.
	 */
	public void init() throws Exception
	{
		ComponentList aButtonComponentList = ReactStage.getStage().getComponentProvider().buildContainer("button-list", Orientation.VERTICAL);
		
		ArrayList<IReactInteraction> aButtonList = createButtonList();
		
		// The default createButtonList never returns null, but an override might; with a null or
		// empty list the vertical container is still added, just with no buttons.
		if (Util.isCollectionEmptyOrNull(aButtonList) == false)
		{
			for (IReactInteraction aButton : aButtonList)
			{
				// The built component is cast to ReactUIComponent, so an interaction that builds
				// another type fails here with a ClassCastException.
				aButtonComponentList.addComponent((ReactUIComponent)aButton.buildComponent("interaction"));
			}
		}
		ReactStage.getStage().getComponentProvider().addChild(this, aButtonComponentList);
		
		ComponentList aSupplyButtonComponentList = ReactStage.getStage().getComponentProvider().buildContainer("supply-button-list", Orientation.HORIZONTAL);
		ReactStage.getStage().getComponentProvider().addChild(this, aSupplyButtonComponentList);
	}

	public IReactView getCurrentForm()
	{
		return currentForm;
	}

	public FrontendEntity getObject()
	{
		return object;
	}
	

	/**
	 * The checks run in display, edit, delete order, which sets the top-to-bottom order in the
	 * vertical container. A null from any builder is skipped, so with the defaults the list holds
	 * at most three entries.
	 */
	protected ArrayList<IReactInteraction> createButtonList() throws Exception
	{
		ArrayList<IReactInteraction> aButtonList = new ArrayList<IReactInteraction>();
		IReactInteraction anInteraction;
		//DISPLAY
		if (canDisplay() == true)
		{
			anInteraction = buildDisplayLink();
			if (anInteraction != null)
			{
				aButtonList.add(anInteraction);
			}
		}
		
		if (canEdit() == true)
		{
			anInteraction = buildEditLink();
			if (anInteraction != null)
			{
				aButtonList.add(anInteraction);
			}
		}
		
		if (canDelete() == true)
		{
			anInteraction = buildDeleteLink();
			if (anInteraction != null)
			{
				aButtonList.add(anInteraction);
			}
		}
		return aButtonList;
	}


	/**
	 * Defaults to true for each permission hook; a subclass returns false to leave that button
	 * out.
	 */
	protected boolean canDisplay()
	{
		return true;
	}

	protected boolean canEdit()
	{
		return true;
	}

	protected boolean canDelete()
	{
		return true;
	}


	/**
	 * Instance hooks pass this cell's view and entity to the static builders; override one to
	 * change a single button.
	 */
	protected IReactInteraction buildDisplayLink() throws Exception
	{
		return buildDisplayLink(currentForm, object);
	}
	
	protected IReactInteraction buildEditLink() throws Exception
	{
		return buildEditLink(currentForm, object);
	}
	
	protected IReactInteraction buildDeleteLink() throws Exception
	{
		return buildDeleteLink(currentForm, object);
	}

	/**
	 * Builds an image button keyed DISPLAY, passing null as the second argument. The handler
	 * leaves the aRefresh list untouched and only navigates to the display screen.
	 */
	public static IReactInteraction buildDisplayLink(final IReactView aCurrentForm, final FrontendEntity anObject) throws Exception
	{
		return ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.DISPLAY, new ReactClickProcessor()
				{
					@Override
					public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception
					{
						aCurrentForm.getViewNavigator().navigateToDisplay(anObject.getEntityName(), anObject.getEntityId());
					}

				}
			);
	}

	/**
	 * Same pattern as the display button, keyed EDIT and navigating to the edit screen.
	 */
	public static IReactInteraction buildEditLink(final IReactView aCurrentForm, final FrontendEntity anObject) throws Exception
	{
		return ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.EDIT, new ReactClickProcessor()
				{
					@Override
					public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception
					{
						aCurrentForm.getViewNavigator().navigateToEdit(anObject.getEntityName(), anObject.getEntityId());
					}

				}
			);
	}

	/**
	 * Same pattern, keyed DELETE; the click only navigates to the delete screen and removes
	 * nothing itself.
	 */
	public static IReactInteraction buildDeleteLink(final IReactView aCurrentForm, final FrontendEntity anObject) throws Exception
	{
		return ReactStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.IMAGEBUTTON, null, ButtonKey.DELETE, new ReactClickProcessor()
				{
					@Override
					public void onClick(ArrayList<ReactUIComponent> aRefresh) throws Exception
					{
						aCurrentForm.getViewNavigator().navigateToDelete(anObject.getEntityName(), anObject.getEntityId());
					}

				}
			);
	}

	

}
