/*
 * Moves the UI from one view to another by building a route and handing it to the scene of the
 * source view's processor. Entity-oriented methods create a fresh parameters object, stamp it with
 * an identifier from EntityViewType, let the stage's ViewParameterProvider fill it, and then take
 * the parameters overload. Key-based methods build the destination view at once through the
 * stage's ViewProvider. Every path except navigateToRoot ends in the private navigateTo(UIRoute),
 * which calls onLeaveScene on the source before the scene switches. Subclasses supply the session
 * used in log lines and the concrete parameters type.
 */
package com.taldevia.javascript.applicationui.navigation;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.scene.Scene;
import com.taldevia.javascript.applicationui.session.IUISessionWrapper;
import com.taldevia.javascript.applicationui.stage.UIStage;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationui.view.ViewParameterProvider;
import com.taldevia.javascript.applicationui.view.ViewProvider;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.logger.Logger;

/** Generic class for navigation between views.
 * The methods of this class always take a view (VIEW) argument, which will be used as the current view in transitions.
 * In addition, methods use another view that depends on the type of transition.
 */
public abstract class Navigator<VIEW extends UIView>
{
    /** Navigation logger. */
    private static final Logger logger = Logger.getLogger(Navigator.class.getName());

    /**
     * Single-element constructor argument list holding one parameters object, made at
     * construction. navigateTo(view, key) passes it to every view it builds, so all those views
     * receive the same instance.
     */
    private final Object[] viewParametersContructorArguments;

    /**
     * createViewParameters can be overridden and runs here before any subclass field initializer,
     * so overrides must not rely on subclass fields.
     */
    protected Navigator() throws Exception {
        this.viewParametersContructorArguments = new Object[] {createViewParameters()};
    }

    /**
     * Fetches the provider from the stage on each call; the cast to VIEW is unchecked.
     */
    @SuppressWarnings("unchecked")
    public ViewProvider<VIEW> getViewProvider() {
        return (ViewProvider<VIEW>) UIStage.getStage().getBeanProvider().getViewProvider();
    }

    public ViewParameterProvider getViewParameterProvider() {
        return UIStage.getStage().getBeanProvider().getViewParameterProvider();
    }

    public abstract IUISessionWrapper getSession();

    /**
     * Builds a blank parameters object through the abstract overload and stamps the target view
     * identifier on it.
     */
    public IViewParameters<?> createViewParameters(String aViewIdentifier) {
        IViewParameters<?> aViewParameters = createViewParameters();
        aViewParameters.setViewIdentifier(aViewIdentifier);
        return aViewParameters;
    }

    public abstract IViewParameters<?> createViewParameters();

    /**
     * onLeaveScene runs on the source first, and then the scene of the source's processor performs
     * the switch. If onLeaveScene throws, the scene is not touched.
     */
    private void navigateTo(UIRoute<VIEW> aRoute) throws Exception {
        VIEW aSourceView = aRoute.getSource();
        aSourceView.onLeaveScene();
        ((Scene) aSourceView.getProcessor().getScene()).navigateTo(aRoute);
    }

    /**
     * Unlike the other paths, this writes its log line after the scene call, so a navigation that
     * throws leaves no log entry.
     */
    public void navigateToRoot(VIEW aSourceView) throws Exception {
        aSourceView.onLeaveScene();
		((Scene) aSourceView.getProcessor().getScene()).navigateToRoot(aSourceView);
        logger.info(getSession().getIdentifier() + ":" + aSourceView.getViewIdentifier() + "-->root");
    }

    /**
     * Builds the destination at once from the key, using the shared constructor arguments.
     */
    public void navigateTo(VIEW aSourceView, String aKey) throws Exception {
        VIEW aDestinationView = getViewProvider().buildView(aKey, viewParametersContructorArguments);
        navigateTo(aSourceView, aDestinationView);
    }

    public void navigateTo(VIEW aSourceView, String aKey, Object[] aParameterList) throws Exception {
        VIEW aDestinationView = getViewProvider().buildView(aKey, aParameterList);
        navigateTo(aSourceView, aDestinationView);
    }

    /**
     * No view is built here; the route carries the parameters, and the log shows the identifier
     * they hold.
     */
    public void navigateTo(VIEW aSourceView, IViewParameters<?> aParameters) throws Exception {
        logger.info(getSession().getIdentifier() + ":" + aSourceView.getViewIdentifier() + "-->" + aParameters.getViewIdentifier());
        navigateTo(new ViewParametersRoute<VIEW>(aSourceView, aParameters));
    }

    public void navigateTo(VIEW aSourceView, VIEW aDestinationView) throws Exception {
        logger.info(getSession().getIdentifier() + ":" + aSourceView.getViewIdentifier() + "-->" + aDestinationView.getViewIdentifier());
        navigateTo(new ViewRoute<VIEW>(aSourceView, aDestinationView));
    }

    /**
     * Entity methods share one pattern: create parameters with an EntityViewType identifier, let
     * the provider fill them for the entity, then take the parameters path.
     */
    public void navigateToList(VIEW aSourceView, String anEntityName) throws Exception {
        navigateTo(aSourceView, getViewParameterProvider().fillViewParametersForList(createViewParameters(EntityViewType.list(anEntityName)), anEntityName));
    }

    public void navigateToChildList(VIEW aSourceView, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
        navigateTo(aSourceView, getViewParameterProvider().fillViewParametersForChildList(createViewParameters(EntityViewType.childList(anEntityName, aChildFieldName)), anEntityName, anEntityId, aChildFieldName));
    }

    public void navigateToCreate(VIEW aSourceView, String anEntityName) throws Exception {
        navigateTo(aSourceView, getViewParameterProvider().fillViewParametersForCreate(createViewParameters(EntityViewType.create(anEntityName)), anEntityName));
    }

    /**
     * Uses the same identifier as navigateToCreateChildItem, EntityViewType.create with the child
     * field; only the provider's fill method differs.
     */
    public void navigateToSetChild(VIEW aSourceView, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
        navigateTo(aSourceView, getViewParameterProvider().fillViewParametersForSetChild(createViewParameters(EntityViewType.create(anEntityName, aChildFieldName)), anEntityName, anEntityId, aChildFieldName));
    }

    public void navigateToCreateChildItem(VIEW aSourceView, String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
        navigateTo(aSourceView, getViewParameterProvider().fillViewParametersForCreateChildListItem(createViewParameters(EntityViewType.create(anEntityName, aChildFieldName)), anEntityName, anEntityId, aChildFieldName));
    }

    public void navigateToEdit(VIEW aSourceView, String anEntityName, Integer anEntityId) throws Exception {
        navigateTo(aSourceView, getViewParameterProvider().fillViewParametersForEdit(createViewParameters(EntityViewType.edit(anEntityName)), anEntityName, anEntityId));
    }

    public void navigateToDisplay(VIEW aSourceView, String anEntityName, Integer anEntityId) throws Exception {
        navigateTo(aSourceView, getViewParameterProvider().fillViewParametersForDisplay(createViewParameters(EntityViewType.display(anEntityName)), anEntityName, anEntityId));
    }

    public void navigateToDelete(VIEW aSourceView, String anEntityName, Integer anEntityId) throws Exception {
        navigateTo(aSourceView, getViewParameterProvider().fillViewParametersForDelete(createViewParameters(EntityViewType.delete(anEntityName)), anEntityName, anEntityId));
    }
}
