/*
 * Interface that gives access, in one place, to the application's name, description and API URL
 * together with its view, view-parameter, navigation, component, image, label and resource
 * providers. VIEW ties the view provider and the navigator to one view type.
 */
package com.taldevia.javascript.applicationui.bean;

import com.taldevia.javascript.applicationui.component.ComponentProvider;
import com.taldevia.javascript.applicationui.image.ImageProvider;
import com.taldevia.javascript.applicationui.label.LabelProvider;
import com.taldevia.javascript.applicationui.navigation.Navigator;
import com.taldevia.javascript.applicationui.resource.ResourceProvider;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationui.view.ViewParameterProvider;
import com.taldevia.javascript.applicationui.view.ViewProvider;

public interface IUIBeanProvider<VIEW extends UIView, COMPONENT> {

    String getApplicationName();

    String getApplicationDescription();

    String getApplicationApiUrl();

    ViewProvider<VIEW> getViewProvider();

    ViewParameterProvider getViewParameterProvider();

    Navigator<VIEW> getNavigator();

    /**
     * Because of the wildcard, callers can read built components as COMPONENT but cannot pass
     * COMPONENT arguments, such as to addChild, through this reference.
     */
    ComponentProvider<? extends COMPONENT> getComponentProvider();

    ImageProvider<? extends COMPONENT> getImageProvider();

    LabelProvider getLabelProvider();

    ResourceProvider getResourceProvider();
}
