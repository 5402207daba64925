/*
 * Route whose destination is an already built view, as Navigator creates it when given both source
 * and destination views.
 */
package com.taldevia.javascript.applicationui.navigation;

import com.taldevia.javascript.applicationui.view.UIView;

public class ViewRoute<VIEW extends UIView> extends UIRoute<VIEW>
{
   private final VIEW view;

   public ViewRoute( VIEW aSource, VIEW aView )
   {
      super( aSource );

      this.view = aView;
   }

   public VIEW getView()
   {
      return view;
   }
}
