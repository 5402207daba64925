/*
 * Base route that holds only the source view; subclasses add the destination, as a view or
 * parameters.
 */
package com.taldevia.javascript.applicationui.navigation;

import com.taldevia.javascript.applicationui.view.UIView;

public class UIRoute<VIEW extends UIView>
{
   private final VIEW source;

   public UIRoute( VIEW aSource )
   {
      this.source = aSource;
   }

   public VIEW getSource()
   {
      return source;
   }
}
