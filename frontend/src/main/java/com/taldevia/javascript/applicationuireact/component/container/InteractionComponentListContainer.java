/*
 * Shows, as a React panel, the interactions for one position of a scene, laid out along an
 * orientation. create builds the JSX element and its props, React constructs the component from
 * those props, and on mount init registers the container with an interaction provider. init then
 * asks that provider for the interactions at this position, builds one component per interaction
 * and adds them as one "items" collection child. refresh reruns init and puts the container on the
 * caller's list of components to redraw.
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
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.react.instance.ReactInstance;
import com.taldevia.javascript.util.enums.JSEnum;

import java.util.ArrayList;
import java.util.List;

public class InteractionComponentListContainer extends ReactPanel implements InteractionListContainer<ReactUIComponent> {

    /**
     * Parsed from the "position" prop; it selects which interactions are fetched, and getPosition
     * reports it to the provider.
     */
    private final InteractionPosition position;
    private final Orientation orientation;
    /**
     * Read from the "provider" prop; create never sets that prop, so containers built through
     * create leave it null and use the scene's provider.
     */
    private final InteractionProvider<ReactUIComponent> provider;
    private final Scene<? extends UIView, ReactUIComponent> scene;

    /**
     * Props must carry "position" and "orientation" as enum constant names, since create sets them
     * with name() and they are parsed back with JSEnum.valueOf.
     */
    public InteractionComponentListContainer(def.js.Object aProps) throws Exception {
        super(aProps);
        this.scene = (Scene<? extends UIView, ReactUIComponent>) props.$get("scene");
        this.provider = (InteractionProvider<ReactUIComponent>) props.$get("provider");
        this.position = JSEnum.valueOf(InteractionPosition.class, (String) props.$get("position"));
        this.orientation = JSEnum.valueOf(Orientation.class, (String) props.$get("orientation"));
    }

    /**
     * The markup that mounts a container for one position of the scene's interactions.
     */
    public static JSXElement create(Scene<? extends UIView, ReactUIComponent> aScene, InteractionPosition aPosition, Orientation anOrientation) {
        def.js.Object aProps = new def.js.Object();
        // The position name doubles as the component id, so each position of a scene gets a
        // distinct id.
        aProps.$set("componentId", aPosition.name());
        aProps.$set("scene", aScene);
        aProps.$set("position", aPosition.name());
        aProps.$set("orientation", anOrientation.name());
        return new JSXElement(ReactInstance.fromClass(InteractionComponentListContainer.class), aProps);
    }

    @Override
    public void componentDidMount() throws Exception {
        // Builds the content only once the component is mounted, after the parent's own mount
        // handling has run.
        super.componentDidMount();
        this.init();
    }

    @Override
    public void init() throws Exception {
        List<IInteraction<ReactUIComponent>> anInteractions = null;
        // An explicit provider takes precedence over the scene's own; either way the container
        // registers before it reads, so the provider knows it by its position.
        if (this.provider != null) {
            this.provider.register(this);
            anInteractions = this.provider.getInteractions(this.getPosition());
        } else {
            this.scene.getViewProcessor().getInteractionProvider().register(this);
            anInteractions = this.scene.getViewProcessor().getInteractionProvider().getInteractions(this.getPosition());
        }

        // The provider must return a list rather than null, because the loop iterates it directly;
        // an empty list yields an empty "items" collection.
        List<ReactUIComponent> aComponents = new ArrayList();
        for (IInteraction<ReactUIComponent> anInteraction : anInteractions) {
            aComponents.add(anInteraction.buildComponent("item"));
        }

        // The item components are wrapped in one container laid out along this orientation, then
        // attached to this panel through the stage's component provider.
        ReactUIComponent aComponentList = ReactStage.getStage().getComponentProvider()
                .buildContainerFromCollection("items", this.orientation, aComponents);
        ReactStage.getStage().getComponentProvider().addChild(this, aComponentList);
    }

    /**
     * Wraps each interaction in an object model whose getObject returns that interaction;
     * setObject does nothing, so the models cannot be reassigned.
     */
    private static List<ObjectModel<IInteraction<ReactUIComponent>>> buildModels(List<IInteraction<ReactUIComponent>> anInteractions) {
        List<ObjectModel<IInteraction<ReactUIComponent>>> aModels = new ArrayList();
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

    @Override
    public void refresh(ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // Rebuilds the item list from the provider's current interactions.
        this.init();
        // A null list means the caller is not collecting components to redraw, so nothing is
        // added.
        if (aRefresh != null) {
            aRefresh.add(this);
        }
    }

    @Override
    public InteractionPosition getPosition() {
        return this.position;
    }

}
