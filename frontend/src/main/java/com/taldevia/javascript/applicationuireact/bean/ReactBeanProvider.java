/*
 * Creates one instance of each React UI service and reads three application settings, then hands
 * them out through the IUIBeanProvider getters. All state is set in the constructor, and no
 * setters are shown, so each getter returns the same object on every call. The settings are read
 * after the providers are built because they come from the resource provider.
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
import com.taldevia.javascript.applicationuireact.view.ReactEntityViewParameterProvider;
import com.taldevia.javascript.applicationuireact.view.ReactViewProvider;
import com.taldevia.javascript.jsx.ReactUIComponent;

/**
 * Wires the React implementation of each UI service. The getters return the instances created in
 * the constructor.
 */
public class ReactBeanProvider implements IUIBeanProvider<IReactView, ReactUIComponent> {

	/**
	 * Each setting is the raw entry of the "configuration" resource cast to String, and it keeps
	 * the value read once at construction.
	 */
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
	 * Any provider constructor that throws aborts the whole bean provider.
	 */
	public ReactBeanProvider() throws Exception {
		navigator = new ReactNavigator();
		componentProvider = new ReactComponentProvider();
		resourceProvider = new ReactResourceProvider();
		imageProvider = new ReactImageProvider();
		// The label service is the front-end FrontEndLabelProvider. It is the only service here
		// not taken from the React packages.
		labelProvider = new FrontEndLabelProvider();
		viewProvider = new ReactViewProvider();
		// All seven services exist before any configuration entry is read, so a provider that
		// fails to build stops construction before the settings are looked up.
		viewParameterProvider = new ReactEntityViewParameterProvider();
		// These three settings come from the "configuration" JSON resource. resourceProvider must
		// therefore be created before these lines.
		applicationName = (String) resourceProvider.getJSONResource("configuration").$get("application-name");
		applicationDescription = (String) resourceProvider.getJSONResource("configuration").$get("application-description");
		applicationApiUrl = (String) resourceProvider.getJSONResource("configuration").$get("application-apiurl");

	}

	@Override
	public String getApplicationName() {
		return applicationName;
	}

	@Override
	public String getApplicationDescription() {
		return applicationDescription;
	}

	@Override
	public String getApplicationApiUrl() {
		return applicationApiUrl;
	}

	/**
	 * The view provider is typed to IReactView, matching the bean provider's first type argument.
	 */
	@Override
	public ViewProvider<IReactView> getViewProvider() {
		return viewProvider;
	}

	@Override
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

	@Override
	public LabelProvider getLabelProvider() {
		return labelProvider;
	}

	/**
	 * This is the same instance the constructor used to read the three settings.
	 */
	@Override
	public ReactResourceProvider getResourceProvider() {
		return resourceProvider;
	}

}
