/*
 * Moves the user from a source view to a destination given as a key, a built view or a parameter
 * object. Every path except navigateToRoot ends in the private navigateTo(UIRoute), which calls
 * onLeaveScene on the source and then hands a ViewRoute or ViewParametersRoute to the scene found
 * through the source's processor. The entity helpers make parameters with
 * createViewParameters(String), let the ViewParameterProvider fill them, and pass them to
 * navigateTo(VIEW, IViewParameters), which logs the move.
 */
package com.taldevia.javascript.applicationui.navigation;

import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.scene.Scene;
import com.taldevia.javascript.applicationui.session.IUISessionWrapper;
import com.taldevia.javascript.applicationui.stage.UIStage;
import com.taldevia.javascript.applicationui.view.UIView;
import com.taldevia.javascript.applicationui.view.ViewParameterProvider;
import com.taldevia.javascript.applicationui.view.ViewProvider;
import com.taldevia.javascript.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

public abstract class Navigator<VIEW extends UIView>
{
   private static final Logger logger = Util.getLogger( Navigator.class.getName() );

   /**
    * Holds exactly one element, the parameter object made once in the constructor; every
    * navigateTo(VIEW, String) call hands this same array, and so the same parameters instance, to
    * buildView.
    */
   private final Object[] viewParametersContructorArguments;

   /**
    * Calls the abstract createViewParameters() while the subclass is still being constructed, so a
    * subclass implementation cannot rely on its own field initializers having run yet.
    */
   protected Navigator() throws Exception
   {
      this.viewParametersContructorArguments = new Object[] { createViewParameters() };
   }

   @SuppressWarnings( "unchecked" )
   public ViewProvider<VIEW> getViewProvider()
   {
      return (ViewProvider<VIEW>)UIStage.getStage().getBeanProvider().getViewProvider();
   }

   public ViewParameterProvider getViewParameterProvider()
   {
      return UIStage.getStage().getBeanProvider().getViewParameterProvider();
   }

   public abstract IUISessionWrapper getSession();

   /**
    * Calls the abstract factory again, separately from the object made in the constructor, and
    * sets the identifier before returning it.
    */
   public IViewParameters<?> createViewParameters( String aViewIdentifier )
   {
      IViewParameters<?> aViewParameters = createViewParameters();
      aViewParameters.setViewIdentifier( aViewIdentifier );
      return aViewParameters;
   }

   public abstract IViewParameters<?> createViewParameters();

   @SuppressWarnings( "unchecked" )
   private void navigateTo( UIRoute<VIEW> aRoute ) throws Exception
   {
      VIEW aSourceView = aRoute.getSource();
      // The source is told it is leaving before the scene switches; if onLeaveScene throws, no
      // navigation takes place.
      aSourceView.onLeaveScene();
      aSourceView.getProcessor().getScene().navigateTo( aRoute );
   }

   public void navigateToRoot( VIEW aSourceView ) throws Exception
   {
      aSourceView.onLeaveScene();
      ( (Scene)aSourceView.getProcessor().getScene() ).navigateToRoot( aSourceView );
      // Logged only after navigateToRoot returns, in the form
      // sessionIdentifier:viewIdentifier-->root.
      logger.info( getSession().getIdentifier() + ":" + aSourceView.getViewIdentifier() + "-->root" ); //$NON-NLS-1$ //$NON-NLS-2$
   }

   public void navigateTo( VIEW aSourceView, String aKey ) throws Exception
   {
      // The prepared parameter object is passed on to buildView when no constructor arguments are given.
      VIEW aDestinationView = getViewProvider().buildView( aKey, viewParametersContructorArguments );
      navigateTo( aSourceView, aDestinationView );
   }

   /**
    * Unlike navigateTo(VIEW, String), the shared parameter object is not used; the caller's array
    * goes to buildView as given.
    */
   public void navigateTo( VIEW aSourceView, String aKey, Object[] aParameterList ) throws Exception
   {
      VIEW aDestinationView = getViewProvider().buildView( aKey, aParameterList );
      navigateTo( aSourceView, aDestinationView );
   }

   public void navigateTo( VIEW aSourceView, IViewParameters<?> aParameters ) throws Exception
   {
      // Here the destination is known only by the identifier the parameters carry; the view itself
      // is not built in this class.
      logger.info( getSession().getIdentifier() + ":" + aSourceView.getViewIdentifier() + "-->" + aParameters.getViewIdentifier() ); //$NON-NLS-1$ //$NON-NLS-2$
      navigateTo( new ViewParametersRoute<VIEW>( aSourceView, aParameters ) );
   }

   public void navigateTo( VIEW aSourceView, VIEW aDestinationView ) throws Exception
   {
      logger.info( getSession().getIdentifier() + ":" + aSourceView.getViewIdentifier() + "-->" + aDestinationView.getViewIdentifier() ); //$NON-NLS-1$ //$NON-NLS-2$
      navigateTo( new ViewRoute<VIEW>( aSourceView, aDestinationView ) );
   }

   public void navigateToList( VIEW aSourceView, String anEntityName ) throws Exception
   {
      navigateTo( aSourceView, getViewParameterProvider().fillViewParametersForList( createViewParameters( EntityViewType.list( anEntityName ) ),
            anEntityName ) );
   }

   public void navigateToChildList( VIEW aSourceView, String anEntityName, Integer anEntityId, String aChildFieldName ) throws Exception
   {
      navigateTo( aSourceView, getViewParameterProvider().fillViewParametersForChildList( createViewParameters( EntityViewType.childList( anEntityName, aChildFieldName ) ),
            anEntityName, anEntityId, aChildFieldName ) );
   }

   public void navigateToCreate( VIEW aSourceView, String anEntityName ) throws Exception
   {
      navigateTo( aSourceView, getViewParameterProvider().fillViewParametersForCreate( createViewParameters( EntityViewType.create( anEntityName ) ),
            anEntityName ) );
   }

   public void navigateToSetChild( VIEW aSourceView, String anEntityName, Integer anEntityId, String aChildFieldName ) throws Exception
   {
      // navigateToSetChild and navigateToCreateChildItem start from the same
      // EntityViewType.create(entity, child field) identifier and differ only in which provider
      // method fills the parameters.
      navigateTo( aSourceView, getViewParameterProvider().fillViewParametersForSetChild( createViewParameters( EntityViewType.create( anEntityName, aChildFieldName ) ),
            anEntityName, anEntityId, aChildFieldName ) );
   }

   public void navigateToCreateChildItem( VIEW aSourceView, String anEntityName, Integer anEntityId, String aChildFieldName ) throws Exception
   {
      navigateTo( aSourceView,
            getViewParameterProvider().fillViewParametersForCreateChildListItem( createViewParameters( EntityViewType.create( anEntityName, aChildFieldName ) ),
                  anEntityName, anEntityId, aChildFieldName ) );
   }

   public void navigateToEdit( VIEW aSourceView, String anEntityName, Integer anEntityId ) throws Exception
   {
      // For example navigateToEdit(view, "Customer", 7) creates parameters with the
      // EntityViewType.edit("Customer") identifier, passes them with "Customer" and 7 to
      // fillViewParametersForEdit, then logs and routes the result through navigateTo(VIEW,
      // IViewParameters).
      navigateTo( aSourceView, getViewParameterProvider().fillViewParametersForEdit( createViewParameters( EntityViewType.edit( anEntityName ) ), anEntityName,
            anEntityId ) );
   }

   public void navigateToDisplay( VIEW aSourceView, String anEntityName, Integer anEntityId ) throws Exception
   {
      navigateTo( aSourceView, getViewParameterProvider().fillViewParametersForDisplay( createViewParameters( EntityViewType.display( anEntityName ) ),
            anEntityName, anEntityId ) );
   }

   public void navigateToDelete( VIEW aSourceView, String anEntityName, Integer anEntityId ) throws Exception
   {
      navigateTo( aSourceView, getViewParameterProvider().fillViewParametersForDelete( createViewParameters( EntityViewType.delete( anEntityName ) ),
            anEntityName, anEntityId ) );
   }
}
