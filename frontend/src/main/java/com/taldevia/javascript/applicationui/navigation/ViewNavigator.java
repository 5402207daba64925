/*
 * Binds one view to the stage-wide Navigator so that code inside a view can navigate without
 * passing itself each time. Every method forwards to the Navigator with the bound view as source,
 * and the list overload taking an entity id and child field routes to navigateToChildList. The
 * navigator is looked up from UIStage once, in the constructor, so the stage must already hold one
 * when a view creates this object.
 */
package com.taldevia.javascript.applicationui.navigation;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.stage.UIStage;
import com.taldevia.javascript.applicationui.view.UIView;

public class ViewNavigator<VIEW extends UIView>
{
   private Navigator<VIEW> navigator;

   private final VIEW view;

   @SuppressWarnings( "unchecked" )
   public ViewNavigator( VIEW aView )
   {
      // Unchecked cast: the stage returns its navigator without the view type, and nothing checks
      // that it was built for VIEW.
      this.navigator = (Navigator<VIEW>)UIStage.getStage().getNavigator();
      this.view = aView;
   }

   public VIEW getView()
   {
      return this.view;
   }

   public final IViewParameters<?> createViewParameters()
   {
      return navigator.createViewParameters();
   }

   public final IViewParameters<?> createViewParameters( String aViewIdentifier )
   {
      return navigator.createViewParameters( aViewIdentifier );
   }

   public final void navigateToRoot() throws Exception
   {
      navigator.navigateToRoot( view );
   }

   /**
    * Accepts any UIView as destination, so the navigator is cast to Navigator<UIView> to make the
    * bound VIEW and the destination fit one type parameter.
    */
   @SuppressWarnings( "unchecked" )
   public final void navigateTo( UIView aDestinationView ) throws Exception
   {
      ( (Navigator<UIView>)navigator ).navigateTo( view, aDestinationView );
   }

   public final void navigateTo( String aKey ) throws Exception
   {
      navigator.navigateTo( view, aKey );
   }

   public final void navigateTo( String aKey, Object[] aParameterList ) throws Exception
   {
      navigator.navigateTo( view, aKey, aParameterList );
   }

   public final void navigateTo( IViewParameters<?> aParameters ) throws Exception
   {
      navigator.navigateTo( view, aParameters );
   }

   public final void navigateToList( String anEntityName ) throws Exception
   {
      navigator.navigateToList( view, anEntityName );
   }

   /**
    * Shares its name with the plain list overload, but supplying an entity id and child field
    * turns it into the child list of that entity.
    */
   public final void navigateToList( String anEntityName, Integer anEntityId, String aChildFieldName ) throws Exception
   {
      navigator.navigateToChildList( view, anEntityName, anEntityId, aChildFieldName );
   }

   public final void navigateToCreate( String anEntityName ) throws Exception
   {
      navigator.navigateToCreate( view, anEntityName );
   }

   public final void navigateToSetChild( String anEntityName, Integer anEntityId, String aChildFieldName ) throws Exception
   {
      navigator.navigateToSetChild( view, anEntityName, anEntityId, aChildFieldName );
   }

   public final void navigateToCreateChildItem( String anEntityName, Integer anEntityId, String aChildFieldName ) throws Exception
   {
      navigator.navigateToCreateChildItem( view, anEntityName, anEntityId, aChildFieldName );
   }

   public final void navigateToDelete( String anEntityName, Integer anEntityId ) throws Exception
   {
      navigator.navigateToDelete( view, anEntityName, anEntityId );
   }

   public void navigateToDisplay( String anEntityName, Integer anEntityId ) throws Exception
   {
      navigator.navigateToDisplay( view, anEntityName, anEntityId );
   }

   public final void navigateToEdit( String anEntityName, Integer anEntityId ) throws Exception
   {
      navigator.navigateToEdit( view, anEntityName, anEntityId );
   }
}
