/*
 * Implements part of Stage, holds one static reference to the latest constructed instance, and
 * initializes it once. staticInitialize calls initialize, which creates the bean provider,
 * initializes its view and label providers, and then loads the model and, in the model's callback,
 * the workflow, passing on the caller's callback. Most accessors delegate to the bean provider, so
 * they return nothing usable until initialize has created it.
 */
package com.taldevia.javascript.applicationui.stage;

import com.taldevia.javascript.applicationui.bean.IUIBeanProvider;
import com.taldevia.javascript.applicationui.component.ComponentProvider;
import com.taldevia.javascript.applicationui.image.ImageProvider;
import com.taldevia.javascript.applicationui.label.LabelProvider;
import com.taldevia.javascript.applicationui.navigation.Navigator;
import com.taldevia.javascript.applicationui.view.UIView;

import java.util.function.Consumer;

public abstract class UIStage<VIEW extends UIView, COMPONENT> implements Stage<VIEW, COMPONENT> {
	private boolean initialized = false;
	private IUIBeanProvider<VIEW, COMPONENT> beanProvider;

	/**
	 * Set by every constructor, so a second instance replaces the first, and getStage and
	 * staticInitialize act on the one built last; staticInitialize needs a subclass instance to
	 * exist.
	 */
	private static UIStage<?, ?> stage = null;

	protected UIStage() {
		stage = this;
	}

	public boolean isInitialized() {
		return initialized;
	}

	private void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	protected void initialize(final Consumer<Void> atend) throws Exception {
		beanProvider = createBeanProvider();

		beanProvider.getViewProvider().initialize();
		beanProvider.getLabelProvider().initialize();

		// The workflow is requested only inside the model's callback, so it loads after the model.
		// A failure there is wrapped in a RuntimeException because Consumer.accept cannot throw a
		// checked Exception.
		this.getModel(new Consumer<Void>() {
			@Override
			public void accept(Void t) {
				try {
					UIStage.this.getWorkflow(atend);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	protected abstract IUIBeanProvider<VIEW, COMPONENT> createBeanProvider() throws Exception;

	public static UIStage<?, ?> getStage() {
		return stage;
	}

	public static void staticInitialize(Consumer<Void> atend) throws Exception {
		if (!stage.isInitialized()) {
			stage.initialize(atend);
			// Set only after initialize returns, so if initialize throws the flag stays false and
			// a later call tries again.
			stage.setInitialized(true);
		}
	}

	// All dependencies

	public IUIBeanProvider<VIEW, COMPONENT> getBeanProvider() {
		return beanProvider;
	}

	@Override
	public Navigator<VIEW> getNavigator() {
		return beanProvider.getNavigator();
	}

	@Override
	public ComponentProvider<? extends COMPONENT> getComponentProvider() {
		return beanProvider.getComponentProvider();
	}

	@Override
	public ImageProvider<? extends COMPONENT> getImageProvider() {
		return beanProvider.getImageProvider();
	}

	@Override
	public LabelProvider getLabelProvider() {
		return beanProvider.getLabelProvider();
	}

	@Override
	public String getApplicationName() {
		return beanProvider.getApplicationName();
	}

	@Override
	public String getApplicationDescription() {
		return beanProvider.getApplicationDescription();
	}

	@Override
	public String getApplicationApiUrl() {
		return beanProvider.getApplicationApiUrl();
	}
}
