/*
 * Defines the application-wide context a UI runs in: the session, the home scene class, separate
 * home views for logged and unlogged users, application name, description and API URL, and the
 * providers for navigation, components, images and labels. Model and Workflow each have three
 * forms: a plain getter, one taking a Consumer to call at the end, and a reload. VIEW and
 * COMPONENT tie the navigator, home scene and providers to the same view and widget types.
 */
package com.taldevia.javascript.applicationui.stage;

import com.taldevia.javascript.applicationmodel.Model;
import com.taldevia.javascript.applicationui.component.ComponentProvider;
import com.taldevia.javascript.applicationui.image.ImageProvider;
import com.taldevia.javascript.applicationui.label.LabelProvider;
import com.taldevia.javascript.applicationui.navigation.Navigator;
import com.taldevia.javascript.applicationui.scene.Scene;
import com.taldevia.javascript.applicationui.session.IUISessionWrapper;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationworkflow.Workflow;

import java.util.function.Consumer;

public interface Stage<VIEW extends UIView, COMPONENT> {
	public IUISessionWrapper getSession();

	public Class<? extends Scene<VIEW, COMPONENT>> getHomePage();

	public UIView createUnloggedHomeView() throws Exception;

	public UIView createLoggedHomeView() throws Exception;

	public String getApplicationName();

	public String getApplicationDescription();

	public String getApplicationApiUrl();

	public Navigator<VIEW> getNavigator();

	public ComponentProvider<? extends COMPONENT> getComponentProvider();

	public ImageProvider<? extends COMPONENT> getImageProvider();

	public LabelProvider getLabelProvider();

	public Model getModel() throws Exception;

	public Model getModel(Consumer<Void> aAtEnd) throws Exception;

	public Model reloadModel() throws Exception;

	public Workflow getWorkflow() throws Exception;

	public Workflow getWorkflow(Consumer<Void> aAtEnd) throws Exception;

	public Workflow reloadWorkflow() throws Exception;
}
