package com.taldevia.javascript.applicationui.navigation;

import com.taldevia.javascript.applicationui.view.UIView;

import def.js.Reflect;
import jsweet.util.Lang;

/**
 * Builds views by calling formType as a JavaScript constructor through Lang.$new or Reflect.construct.
 */
public class ViewInitializerArguments<VIEW extends UIView>
{
   private final String viewIdentifier;

   private final def.js.Object formType;

   private final String className;

   public ViewInitializerArguments( String aPageIdentifier, def.js.Object aFormType, String aClassName ) throws Exception
   {
      this.viewIdentifier = aPageIdentifier;
      this.formType = aFormType;
      this.className = aClassName;
   }

   public String getViewIdentifier()
   {
      return viewIdentifier;
   }

   public def.js.Object getFormType()
   {
      return formType;
   }

   public String getClassName()
   {
      return className;
   }

   @SuppressWarnings( "unchecked" )
   public VIEW buildView( Object[] aParameters ) throws Exception
   {
      // A null array means no constructor arguments. Otherwise the elements become the arguments,
      // e.g. {a, b} gives new formType(a, b). The arguments are passed one by one: JSweet hands an
      // array given for the varargs to the constructor as a single argument.
      if ( aParameters == null )
      {
         return (VIEW)Lang.$new( formType );
      }
      else if ( aParameters.length == 1 )
      {
         return (VIEW)Lang.$new( formType, aParameters[0] );
      }
      return (VIEW)Reflect.construct( (def.js.Function)formType, aParameters );
   }
}
