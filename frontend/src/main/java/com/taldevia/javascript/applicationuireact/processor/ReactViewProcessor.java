/*
 * Drives one view inside a scene by linking itself to the scene and the view, laying out the
 * view's form, and building its breadcrumb, info list and interactions. loadLayout places top and
 * bottom interaction containers around a flex row of left and right containers, with a
 * ViewContainer between them. init must run after construction: it adds an info placeholder,
 * builds the path and fills the interactions. buildInteractionList rebuilds the view's own
 * interactions, then processInteractions clears the InteractionProvider and refills it from page
 * transitions, workflow actions, workflow transitions and the view's list, then refreshes it.
 * Workflow transitions and logged page transitions must pass SECURITY_TRANSITIONFILTER.
 */
package com.taldevia.javascript.applicationuireact.processor;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.FrontEndModel;
import com.taldevia.javascript.applicationmodel.entity.ModelEntity;
import com.taldevia.javascript.applicationui.component.event.click.ClickProcessor;
import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationui.interaction.IInteraction;
import com.taldevia.javascript.applicationui.interaction.InteractionProvider;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.view.ViewProcessor;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.list.ComponentList;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.interaction.IReactInteraction;
import com.taldevia.javascript.applicationuireact.scene.ReactScene;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.action.ActionFilter;
import com.taldevia.javascript.applicationworkflow.interaction.transition.Transition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionEntityProvider;
import com.taldevia.javascript.applicationworkflow.interaction.transition.TransitionFilter;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.applicationworkflow.parameter.ViewParameter;
import com.taldevia.javascript.applicationworkflow.parameter.ViewParameterType;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.applicationuireact.component.container.InteractionComponentListContainer;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;
import com.taldevia.javascript.util.string.StringUtil;

import def.js.Map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jsweet.util.function.TriConsumer;

public class ReactViewProcessor extends ReactPanel implements ViewProcessor<IReactView, ReactUIComponent> {

    private static final Logger logger = Logger.getLogger(ReactViewProcessor.class.getName());
    public static final String COMPONENT_ID = "content";

    /**
     * Only LIST entity transitions depend on the entity's permission; other entity transitions
     * pass. Outside entity transitions, password-modify and account-edit destinations are hidden
     * from admins, and everything else passes.
     */
    public static TransitionFilter SECURITY_TRANSITIONFILTER = new TransitionFilter() {
        @Override
        public boolean accept(Transition aTransition) throws Exception {
            if (aTransition instanceof EntityTransition) {
                EntityTransition anEntityTransition = (EntityTransition) aTransition;
                if (Util.paramContained(anEntityTransition.getEntityViewType(), new EntityViewType[]{EntityViewType.LIST})) {
                    ModelEntity anEntity = FrontEndModel.getInstance().getModel().getEntity(anEntityTransition.getEntityName());
                    // The entity decides from the session's admin flag, so one LIST transition can
                    // appear for an admin and be dropped for others.
                    if (anEntity.isAllowed(ReactSession.getSession().isAdmin())) {
                        return true;
                    }else{
                        return false;
                    }
                }
            } else if (aTransition.getDestination().equals("view.user.password.modify")) {
                return !ReactSession.getSession().isAdmin();
            } else if (aTransition.getDestination().equals("view.user.account.edit")) {
                return !ReactSession.getSession().isAdmin();
            }
            return true;
        }
    };

    private final ReactScene scene;
    private final IReactView view;
    private final InteractionProvider<ReactUIComponent> interactionProvider;
    /**
     * The path and info containers are built once per processor, then cleared and refilled on each
     * build.
     */
    private final ComponentList pathContainer = ReactStage.getStage().getComponentProvider().buildContainer("path", Orientation.HORIZONTAL);
    private final ComponentList infoContainer = ReactStage.getStage().getComponentProvider().buildContainer("info", Orientation.VERTICAL);

    public ReactViewProcessor(def.js.Object aProps) throws Exception {
        super(aProps, false);

        // The scene must come in the props; its view becomes the view this processor drives.
        scene = (ReactScene) props.$get("scene");
        view = scene.getView();
        // Scene and view both keep a reference to this processor; processInteractions reaches the
        // view back through the scene.
        scene.setViewProcessor(this);
        view.setProcessor(this);
        interactionProvider = new InteractionProvider<ReactUIComponent>();

        // Layout runs last, because it reads the scene set above.
        loadLayout();
    }

    @Override
    public ReactScene getScene() {
        return scene;
    }

    @Override
    public IReactView getView() {
        return view;
    }

    @Override
    public InteractionProvider<ReactUIComponent> getInteractionProvider() {
        return interactionProvider;
    }

    /**
     * Returns null when the workflow has no actions for the view. With a filter it returns a new
     * list, which can be empty if the filter rejects all; without one it returns the workflow list
     * itself.
     */
    public List<Action> getActions(final ActionFilter aFilter) throws Exception {
        List<Action> anActions = ReactStage.getStage().getWorkflow().getActions(view.getViewIdentifier());
        if (!Util.isCollectionEmptyOrNull(anActions)) {
            if (aFilter != null) {
                List<Action> aFinalActions = new ArrayList<Action>();
                for (Action anAction : anActions) {
                    boolean aAccept = aFilter.accept(anAction);
                    if (aAccept) {
                        aFinalActions.add(anAction);
                    }
                }
                return aFinalActions;
            } else {
                return anActions;
            }
        }
        return null;
    }

    /**
     * Unlike actions, transitions always pass the security filter, with or without the caller's
     * filter. Null comes back only when the workflow has none for the view.
     */
    public List<Transition> getTransitions(final TransitionFilter aFilter) throws Exception {
        List<Transition> aTransitions = ReactStage.getStage().getWorkflow().getTransitions(view.getViewIdentifier());
        if (!Util.isCollectionEmptyOrNull(aTransitions)) {
            if (aFilter != null) {
                List<Transition> aFinalTransitions = new ArrayList<Transition>();
                for (Transition aTransition : aTransitions) {
                    boolean aAccept = aFilter.accept(aTransition);
                    // Both filters must accept, and the caller's filter runs first.
                    if (aAccept && SECURITY_TRANSITIONFILTER.accept(aTransition)) {
                        aFinalTransitions.add(aTransition);
                    }
                }
                return aFinalTransitions;
            } else {
                List<Transition> aFinalTransitions = new ArrayList<Transition>();
                for (Transition aTransition : aTransitions) {
                    if (SECURITY_TRANSITIONFILTER.accept(aTransition)) {
                        aFinalTransitions.add(aTransition);
                    }
                }
                return aFinalTransitions;
            }
        }
        return null;
    }

    public Collection<Transition> getPageTransitions() throws Exception {
        // Logged page transitions are security-filtered into a new list. Unlogged ones are
        // returned as the workflow gives them, without that filter.
        if (ReactSession.getSession().isLogged()) {
            Collection<Transition> aTransitions = ReactStage.getStage().getWorkflow().getLoggedTransitions().values();
            List<Transition> aFinalTransitions = new ArrayList<Transition>();
            for (Transition aTransition : aTransitions) {
                if (SECURITY_TRANSITIONFILTER.accept(aTransition)) {
                    aFinalTransitions.add(aTransition);
                }
            }
            return aFinalTransitions;
        } else {
            Collection<Transition> aTransitions = ReactStage.getStage().getWorkflow().getUnloggedTransitions().values();
            return aTransitions;
        }
    }

    public Collection<Transition> getTransitions() throws Exception {
        // The filter comes from the view and may be null, which applies only the security filter.
        return getTransitions(view.getTransitionFilter());
    }

    public Collection<Action> getActions() throws Exception {
        return getActions(view.getActionFilter());
    }

    /**
     * Builds the parameters for navigating to the transition's destination. PATTERN parameters are
     * resolved against the entity given by the provider, and others are copied as literal values.
     */
    private IViewParameters<?> buildTransitionParameters(final Transition aTransition, final TransitionEntityProvider<FrontendEntity> anEntityProvider) throws Exception {
        final FrontendEntity anEntity = anEntityProvider != null ? anEntityProvider.getEntity() : null;
        final IViewParameters<?> aViewParameters = view.getViewNavigator().createViewParameters(aTransition.getDestination());
        if (!Util.isMapEmptyOrNull(aTransition.getParameters())) {
            // Each parameter is handled on its own, so a failing one is printed and skipped while
            // the rest are still set.
            aTransition.getParameters().forEach(new TriConsumer<ViewParameter, String, Map<String, ViewParameter>>() {
                @Override
                public void accept(ViewParameter aViewParameter, String aKey, Map<String, ViewParameter> aParameters) {
                    try {
                        if (aViewParameter.getType() == ViewParameterType.PATTERN) {
                            if (anEntity != null) {
                                // The pattern is evaluated on the entity and its result is stored
                                // as a string.
                                Object aValue = FrontEndModel.getInstance().extractFromPattern(anEntity, aViewParameter.getValue());
                                aViewParameters.setParameterValue(aViewParameter.getName(), aValue.toString());
                            } else {
                                // This exception is caught just below, so a missing entity only
                                // prints a trace and leaves that parameter unset.
                                throw new Exception("No entity provided for parameter(" + aViewParameter.getName() + ") with pattern(" + aViewParameter.getValue() + ")");
                            }
                        } else {
                            aViewParameters.setParameterValue(aViewParameter.getName(), aViewParameter.getValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return aViewParameters;
    }

    /**
     * Builds one interaction per transition, each with a click processor carrying that
     * transition's parameters. Returns null for empty or null input.
     */
    public List<IReactInteraction> buildTransitionInteractions(Collection<Transition> aTransitions, TransitionEntityProvider<FrontendEntity> anEntityProvider) throws Exception {
        if (!Util.isCollectionEmptyOrNull(aTransitions)) {
            List<IReactInteraction> anInteractions = new ArrayList<IReactInteraction>();
            for (Transition aTransition : aTransitions) {
                IViewParameters<?> aViewParameters = buildTransitionParameters(aTransition, anEntityProvider);
                ClickProcessor<?> aProcessor = ReactStage.getStage().getComponentProvider().buildProcessor(view, aTransition, aViewParameters);
                IReactInteraction anInteraction = ReactStage.getStage().getComponentProvider().buildInteraction(aTransition.getComponentType(), aTransition.getPosition(), aTransition.getKey(), aTransition.getName(), aProcessor);
                anInteractions.add(anInteraction);
            }
            return anInteractions;
        }
        return null;
    }

    public List<IReactInteraction> buildActionInteractions(Collection<Action> anActions) throws Exception {
        if (!Util.isCollectionEmptyOrNull(anActions)) {
            List<IReactInteraction> anInteractions = new ArrayList<IReactInteraction>();
            for (Action anAction : anActions) {
                // The view may supply its own processor or interaction for an action. A null
                // answer falls back to the component provider.
                ClickProcessor<?> aProcessor = view.buildProcessor(anAction);
                if (aProcessor == null) {
                    aProcessor = ReactStage.getStage().getComponentProvider().buildProcessor(view, anAction);
                }
                IReactInteraction anInteraction = view.buildInteraction(anAction, aProcessor);
                if (anInteraction == null) {
                    anInteraction = ReactStage.getStage().getComponentProvider().buildInteraction(anAction.getComponentType(), anAction.getPosition(), anAction.getKey(), anAction.getName(), aProcessor);
                }
                anInteractions.add(anInteraction);
            }
            return anInteractions;
        }
        return null;
    }

    public Collection<IReactInteraction> buildTransitionInteractions(Collection<Transition> aTransitions) throws Exception {
        // The entity provider comes from the view and feeds PATTERN parameters.
        return buildTransitionInteractions(aTransitions, view.getTransitionEntityProvider());
    }

    /**
     * Every interaction builds its component under the same id. An empty or null list gives an
     * Empty placeholder instead of a container.
     */
    public ReactUIComponent buildInteractionsComponent(String aComponentId, Orientation anOrientation, List<IReactInteraction> anInteractions) throws Exception {
        if (!Util.isCollectionEmptyOrNull(anInteractions)) {
            List<ReactUIComponent> aComponents = new ArrayList<ReactUIComponent>();
            for (int i = 0; i < anInteractions.size(); i++) {
                IReactInteraction anInteraction = anInteractions.get(i);
                aComponents.add(anInteraction.buildComponent(aComponentId));
            }
            return ReactStage.getStage().getComponentProvider().buildContainerFromCollection(aComponentId, anOrientation, aComponents);
        } else {
            return new Empty(aComponentId);
        }
    }

    private void processInteractions(ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // Clearing first keeps rebuilds from stacking duplicates in the provider.
        interactionProvider.clearAll();

        // Header menus are loaded for the view before the interactions are collected.
        getScene().getHeader().loadSceneMenus(scene.getViewProcessor().getView());
        getScene().getHeader().loadViewMenus(scene.getViewProcessor().getView());

        // Interactions are added in this order: page transitions, actions, view transitions, then
        // the view's own list.
        Collection<Transition> aPageTransitions = getPageTransitions();
        Collection<IReactInteraction> aPageTransitionInteractions = buildTransitionInteractions(aPageTransitions);
        if (!Util.isCollectionEmptyOrNull(aPageTransitionInteractions)) {
            for (IReactInteraction anInteraction : aPageTransitionInteractions) {
                interactionProvider.addInteraction(anInteraction);
            }
        }

        Collection<Action> anActions = getActions();
        Collection<IReactInteraction> anActionInteractions = buildActionInteractions(anActions);
        if (!Util.isCollectionEmptyOrNull(anActionInteractions)) {
            for (IReactInteraction anInteraction : anActionInteractions) {
                interactionProvider.addInteraction(anInteraction);
            }
        }

        Collection<Transition> aTransitions = getTransitions();
        Collection<IReactInteraction> aTransitionInteractions = buildTransitionInteractions(aTransitions);
        if (!Util.isCollectionEmptyOrNull(aTransitionInteractions)) {
            for (IReactInteraction anInteraction : aTransitionInteractions) {
                interactionProvider.addInteraction(anInteraction);
            }
        }

        ArrayList<? extends IInteraction<?>> anInteractionList = view.getInteractionList();
        if (!Util.isCollectionEmptyOrNull(anInteractionList)) {
            for (IInteraction<?> anInteraction : anInteractionList) {
                // The view's interactions are cast to the React component type before being added.
                interactionProvider.addInteraction((IInteraction<ReactUIComponent>) anInteraction);
            }
        }
        // Components the provider refreshes are collected into the caller's list when it is not
        // null.
        interactionProvider.refreshAll(aRefresh);
    }

    /**
     * Breadcrumb first, then the form's interactions around the container of the view's form.
     */
    @Override
    protected void loadLayout() {
        def.js.Object aProps = new def.js.Object();
        aProps.$set("scene", scene);
        aProps.$set("componentId", "view");
        // Flex row: left interactions, the form container, then right interactions.
        JSXElement aBody = new JSXElement("div").addAttribute("style", new def.js.Object() {{ $set("display", "flex"); }});
        aBody.addChildJSXElement(InteractionComponentListContainer.create(scene, InteractionPosition.FORM_LEFT, Orientation.VERTICAL));
        aBody.addChildUIComponent(new ViewContainer(aProps));
        aBody.addChildJSXElement(InteractionComponentListContainer.create(scene, InteractionPosition.FORM_RIGHT, Orientation.VERTICAL));
        // The path container is added to this panel before the markup receives the top, body and
        // bottom parts.
        ReactStage.getStage().getComponentProvider().addChild(this, pathContainer);
        getMarkup().addChildJSXElement(InteractionComponentListContainer.create(scene, InteractionPosition.FORM_TOP, Orientation.HORIZONTAL));
        getMarkup().addChildJSXElement(aBody);
        getMarkup().addChildJSXElement(InteractionComponentListContainer.create(scene, InteractionPosition.FORM_BOTTOM, Orientation.HORIZONTAL));
    }

    @Override
    public void init() throws Exception {
        // "info" starts as an Empty placeholder; buildInfo can replace it later with the filled
        // info container.
        ReactStage.getStage().getComponentProvider().addChild(this, new Empty("info"));
        // A null refresh list means nothing is collected for refresh during initial setup.
        buildPath(null);
        buildInteractionList(null);
    }

    /**
     * Lists the view's class name, then one "name=value" text per view parameter, for example
     * "id=42". When a refresh list is given, the container is added to it.
     */
    public void buildInfo(ArrayList<ReactUIComponent> aRefresh) throws Exception {
        infoContainer.clear();
        infoContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildText("info", view.getClass().getSimpleName()));
        if (view.getViewParameters() != null) {
            for (String aParameter : view.getViewParameters().getParameterNameList()) {
                String aValue = view.getViewParameters().getParameterValue(aParameter);
                infoContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildText("info", aParameter + "=" + aValue));
            }
        }
        ReactStage.getStage().getComponentProvider().addChild(this, infoContainer);
        if (aRefresh != null) {
            aRefresh.add(infoContainer);
        }
    }

    /**
     * Walks the back-form chain from the current view and inserts each title at the front, so the
     * oldest form comes first. For a chain C back to B back to A, the path reads "A > B > C".
     */
    private void buildPath(ArrayList<ReactUIComponent> aRefresh) throws Exception {
        pathContainer.clear();
        ArrayList<String> aTitleList = new ArrayList<String>();
        IReactView aCurrentForm = view;
        while (aCurrentForm != null) {
            String aTitle = aCurrentForm.getViewTitle();
            aTitleList.add(0, aTitle);
            aCurrentForm = (IReactView) aCurrentForm.getBackForm();
            // The walk stops when a back form has the same full identifier as the current view, so
            // a chain leading back to this view ends there.
            if (aCurrentForm != null && StringUtil.equals(view.getFullIdentifier(), aCurrentForm.getFullIdentifier())) {
                break;
            }
        }
        for (int i = 0; i < aTitleList.size(); i++) {
            String aTitle = aTitleList.get(i);
            pathContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("token", aTitle));
            // Separators go only between titles, never after the last one.
            if (i < aTitleList.size() - 1) {
                pathContainer.addComponentWithoutUpdate(ReactStage.getStage().getComponentProvider().buildTitle("token", " > "));
            }
        }

        ReactStage.getStage().getComponentProvider().addChild(this, pathContainer);
        if (aRefresh != null) {
            aRefresh.add(pathContainer);
        }
    }

    public void buildInteractionList(ArrayList<ReactUIComponent> aRefresh) throws Exception {
        // The view's interactions are cleared and rebuilt before processInteractions reads them
        // through getInteractionList.
        view.clearInteraction();
        view.buildInteractionList();
        processInteractions(aRefresh);
    }

}
