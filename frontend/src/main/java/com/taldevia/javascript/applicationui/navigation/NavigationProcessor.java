/*
 * Contract for carrying out navigation, either to the root from a source view or along a given
 * route.
 */
package com.taldevia.javascript.applicationui.navigation;

import com.taldevia.javascript.applicationui.view.UIView;

public interface NavigationProcessor<VIEW extends UIView>
{
   void navigateToRoot(VIEW aSourceView) throws Exception;

   void navigateTo( UIRoute<VIEW> aRoute ) throws Exception;
}
