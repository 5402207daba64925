/*
 * Builds and holds the React-side services a UI works with (navigator, component, resource, image,
 * label and view providers) plus three application settings. The constructor creates the providers
 * first and only then reads the name, description and API URL from the resource provider's
 * "configuration" JSON, so the resource provider must exist before those reads. The getters just
 * return what the constructor stored, and no setters exist, so these references do not change
 * after construction.
 */
package com.taldevia.javascript.applicationuireact.bean;

import com.taldevia.javascript.applicationfrontend.label.FrontEndLabelProvider;
import com.taldevia.javascript.applicationui.bean.IUIBeanProvider;
import com.taldevia.javascript.applicationui.label.LabelProvider;
import com.taldevia.javascript.applicationui.view.ViewParameterProvider;
import com.taldevia.javascript.applicationui.view.ViewProvider;
import com.taldevia.javascript.applicationuireact.component.ReactComponentProvider;
import com.taldevia.javascript.applicationuireact.image.ReactImageProvider;
import com.taldevia.javascript.applicationuireact.navigation.ReactNavigator;
import com.taldevia.javascript.applicationuireact.resources.loader.ReactResourceProvider;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.applicationuireact.view.ReactViewProvider;
import com.taldevia.javascript.jsx.ReactUIComponent;

public class ReactBeanProvider implements IUIBeanProvider<IReactView,ReactUIComponent> {
	private String applicationName = null;
	private String applicationDescription = null;
	private String applicationApiUrl = null;
	private ViewProvider<IReactView> viewProvider;
	private ViewParameterProvider viewParameterProvider;
	private ReactNavigator navigator = null;
	private ReactComponentProvider componentProvider = null;
	private ReactImageProvider imageProvider = null;
	private LabelProvider labelProvider = null;
	private ReactResourceProvider resourceProvider = null;

	/**
	 * Any exception from building a provider or loading the configuration resource propagates out
	 * of the constructor, so no partly built instance is handed back.
	 */
	public ReactBeanProvider() throws Exception {
		this.navigator = new ReactNavigator();
		this.componentProvider = new ReactComponentProvider();
		this.resourceProvider = new ReactResourceProvider();
		this.imageProvider = new ReactImageProvider();
		this.labelProvider = new FrontEndLabelProvider();
		this.viewProvider = new ReactViewProvider();
		// Each setting is looked up in the same "configuration" resource under its own key and
		// cast to String; the resource is fetched once per key.
		this.applicationName = (String) this.resourceProvider.getJSONResource("configuration").$get("application-name");
		this.applicationDescription = (String) this.resourceProvider.getJSONResource("configuration").$get("application-description");
		this.applicationApiUrl = (String) this.resourceProvider.getJSONResource("configuration").$get("application-apiurl");
	}

	public String getApplicationName() {
		return applicationName;
	}

	public String getApplicationDescription() {
		return applicationDescription;
	}

	public String getApplicationApiUrl() {
		return applicationApiUrl;
	}

	/**
	 * Typed as the generic ViewProvider, although the instance created in the constructor is a
	 * ReactViewProvider.
	 */
	public ViewProvider<IReactView> getViewProvider() {
		return viewProvider;
	}

	public ViewParameterProvider getViewParameterProvider() {
		return viewParameterProvider;
	}

	@Override
	public ReactNavigator getNavigator() {
		return navigator;
	}

	@Override
	public ReactComponentProvider getComponentProvider() {
		return componentProvider;
	}

	@Override
	public ReactImageProvider getImageProvider() {
		return imageProvider;
	}

	public LabelProvider getLabelProvider() {
		return labelProvider;
	}

	@Override
	public ReactResourceProvider getResourceProvider() {
		return resourceProvider;
	}

}
