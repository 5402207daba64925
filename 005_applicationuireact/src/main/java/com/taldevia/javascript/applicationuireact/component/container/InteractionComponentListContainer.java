/*
 * Renders the interactions registered for one InteractionPosition as a list of components laid out
 * in a given Orientation. Its settings arrive through React props: an optional provider, the
 * scene, and the position and orientation as enum names. On mount, init registers the container
 * with the props provider or, without one, with the scene's view-processor provider, builds one
 * component per interaction and attaches them as one child list. refresh repeats init and queues
 * the container for the caller to update.
 */
package com.taldevia.javascript.applicationuireact.component.container;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationui.interaction.IInteraction;
import com.taldevia.javascript.applicationui.interaction.InteractionListContainer;
import com.taldevia.javascript.applicationui.interaction.InteractionProvider;
import com.taldevia.javascript.applicationui.scene.Scene;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.util.enums.JSEnum;

import java.util.ArrayList;
import java.util.List;

public class InteractionComponentListContainer extends ReactPanel implements InteractionListContainer<ReactUIComponent> {
	private final InteractionPosition position;
	private final Orientation orientation;
	private final InteractionProvider<ReactUIComponent> provider;
	/**
	 * This initializer runs after super(aProps) returns and before the constructor body, so props
	 * is read only once the super constructor has run.
	 */
	private final Scene<? extends UIView, ReactUIComponent> scene = (Scene) props.$get("scene");

	public InteractionComponentListContainer(def.js.Object aProps) throws Exception {
		super(aProps);
		this.provider = (InteractionProvider) props.$get("provider");
		// Position and orientation props hold enum constant names converted with JSEnum.valueOf;
		// the cast goes through Object to reach the enum type.
		this.position = (InteractionPosition) (Object) JSEnum.valueOf(InteractionPosition.class, (String) props.$get("position"));
		this.orientation = (Orientation) (Object) JSEnum.valueOf(Orientation.class, (String) props.$get("orientation"));
	}

	@Override
	public void componentDidMount() throws Exception {
		super.componentDidMount();
		this.init();
	}

	public void init() throws Exception {
		List<IInteraction<ReactUIComponent>> anInteractions = null;
		if (this.provider != null) {
			this.provider.register(this);
			anInteractions = this.provider.getInteractions(this.getPosition());
		} else {
			this.scene.getViewProcessor().getInteractionProvider().register(this);
			anInteractions = this.scene.getViewProcessor().getInteractionProvider().getInteractions(this.getPosition());
		}
		List<ReactUIComponent> aComponents = new ArrayList<ReactUIComponent>();
		// getInteractions must return a list, not null; an empty list still attaches an empty
		// container named "items".
		for (IInteraction<ReactUIComponent> anInteraction : anInteractions) {
			aComponents.add(anInteraction.buildComponent("item"));
		}
		ReactUIComponent aComponentList = ReactStage.getStage().getComponentProvider().buildContainerFromCollection("items", this.orientation, aComponents);
		ReactStage.getStage().getComponentProvider().addChild(this, aComponentList);
	}

	/**
	 * Wraps each interaction in a read-only model: getObject returns it and setObject ignores the
	 * value.
	 */
	private static List<ObjectModel<IInteraction<ReactUIComponent>>> buildModels(List<IInteraction<ReactUIComponent>> anInteractions) {
		List<ObjectModel<IInteraction<ReactUIComponent>>> aModels = new ArrayList<>();
		for (IInteraction<ReactUIComponent> anInteraction : anInteractions) {
			aModels.add(new ObjectModel<IInteraction<ReactUIComponent>>() {
				@Override
				public IInteraction<ReactUIComponent> getObject() {
					return anInteraction;
				}

				@Override
				public void setObject(IInteraction<ReactUIComponent> aValue) throws Exception {

				}
			});
		}
		return aModels;
	}

	/**
	 * Adding this to aRefresh lets a caller that updates listed components, as the buttons' click
	 * handling does, re-render it after init has rebuilt its children.
	 */
	public void refresh(ArrayList<ReactUIComponent> aRefresh) throws Exception {
		this.init();
		if (aRefresh != null)
			aRefresh.add(this);
	}

	public InteractionPosition getPosition() {
		return this.position;
	}
}
