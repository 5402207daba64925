/*
 * Route whose destination is described by a parameter object instead of a built view; Navigator
 * creates it for navigateTo with IViewParameters, after logging the identifier the parameters
 * carry.
 */
package com.taldevia.javascript.applicationui.navigation;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.view.UIView;

public class ViewParametersRoute<VIEW extends UIView> extends UIRoute<VIEW>
{
   private final IViewParameters<?> parameters;

   public ViewParametersRoute( VIEW aSource, IViewParameters<?> aParameters )
   {
      super( aSource );

      this.parameters = aParameters;
   }

   public IViewParameters<?> getViewParameters()
   {
      return parameters;
   }
}
