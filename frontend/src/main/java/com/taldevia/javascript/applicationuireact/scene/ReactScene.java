/*
 * Builds the single-page layout and routes navigation through the history object found in props.
 * The layout has a drawer, a grey header band, a flex row holding the menu and the center, and a
 * footer. Each part is built with props that carry this scene, and it registers itself through the
 * matching setter, so the part getters return values only once loadLayout has run. The constructor
 * needs a view in props, picks the header menu list from the session's login state, and lays out
 * the parts. The consumer from afterProcessorLoad then initialises every part, sizes the menu and
 * center, and forces a re-render. Navigation turns view parameters into a path plus a query string
 * and pushes it.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.navigation.UIRoute;
import com.taldevia.javascript.applicationui.navigation.ViewParametersRoute;
import com.taldevia.javascript.applicationui.navigation.ViewRoute;
import com.taldevia.javascript.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.javascript.applicationui.scene.Scene;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.menu.ReactMenuList;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.processor.ReactViewProcessor;
import com.taldevia.javascript.applicationuireact.scene.header.menu.logged.LoggedPageHeaderMenuList;
import com.taldevia.javascript.applicationuireact.scene.header.menu.unlogged.UnloggedPageHeaderMenuList;
import com.taldevia.javascript.applicationuireact.session.ReactSession;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.bridge.react.BridgeReact;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Function;
import def.js.Map;
import def.js.Object;

import java.util.function.Consumer;

/**
 * Single page scene class.
 * It contains a center (view)
 */
public class ReactScene 
	extends ReactPanel
	implements
 		Scene<IReactView , ReactUIComponent>
{

	private static final Logger 		logger 						= Logger.getLogger(ReactScene.class.getName());
	public static final String 			PAGE_IDENTIFIER_WELCOME		= "page.message.welcome";

	private final IReactView	view;
	
	/**
	 * React refs created in the constructor; loadLayout attaches drawerRef to the outer drawer div
	 * and drawerElementRef to the inner one, and the header reads their current DOM nodes to open
	 * and close the drawer.
	 */
	private final Object 		drawerRef;  // $ref={this.drawerRef}
	private final Object 		drawerElementRef;  // $ref={this.drawerElementRef}
	
	/**
	 * Drawer, header, menu, center and footer are assigned by the part constructors through the
	 * setters below while loadLayout runs, and stay null before that.
	 */
	private ReactSceneDrawer 	drawer	= null;
	private ReactSceneHeader	header	= null;
	private ReactMenuList 		headerMenuList;
	private ReactSceneMenu 		menu	= null;
	private ReactSceneCenter 	center	= null;
	private ReactSceneFooter 	footer	= null;
	
	/**
	 * Not assigned anywhere in this class; it must be supplied through setViewProcessor before the
	 * afterProcessorLoad consumer runs, because that consumer calls viewProcessor.init() and the
	 * center, drawer and header all read the processor.
	 */
	private ReactViewProcessor 	viewProcessor		= null;

	public ReactScene(Object aProps) throws Exception
	{
		super(aProps,false);

		drawerRef 			= BridgeReact.createRef();
		drawerElementRef 	= BridgeReact.createRef();
		
		// The view must be present in props; without it the constructor throws after creating the
		// refs and before any layout is built.
		view = (IReactView)props.$get("view");
		if( view != null )
		{
			logger.info("View:"+view.getViewIdentifier());
		
			// The header menu list is created and filled by the stage before loadLayout, so it
			// already exists when the header later turns it into interactions.
			headerMenuList = createHeaderMenuList(view);
			ReactStage.getStage().fillMenu(headerMenuList);

			loadLayout();

			// init is empty in this class and is also called from componentDidMount, so an
			// override runs once at construction and again at mount.
			init();
		}
		else
		{
			throw new Exception("No default form defined");
		}
	}

	public Object getDrawerRef()
	{
		return drawerRef;
	}

	public Object getDrawerElementRef()
	{
		return drawerElementRef;
	}
	
	@Override
	public void componentDidMount() throws Exception 
	{
		super.componentDidMount();

		init();
	}


	public IReactView getView()
	{
		return view;
	}

	public void setViewProcessor( ReactViewProcessor viewProcessor )
	{
		this.viewProcessor = viewProcessor;
	}
	
	@Override
	public ReactViewProcessor getViewProcessor()
	{
		return viewProcessor;
	}


	public void setMenu( ReactSceneMenu menu )
	{
		this.menu = menu;
	}

	@Override
	public ReactSceneMenu getMenu()
	{
		return menu;
	}
	
	
	public void setDrawer( ReactSceneDrawer drawer )
	{
		this.drawer = drawer;
	}

	@Override
	public ReactSceneDrawer getDrawer()
	{
		return drawer;
	}

	
	public void setHeader( ReactSceneHeader header )
	{
		this.header = header;
	}

	@Override
	public ReactSceneHeader getHeader()
	{
		return header;
	}

	public ReactMenuList getHeaderMenuList()
	{
		return headerMenuList;
	}


	public void setCenter( ReactSceneCenter center )
	{
		this.center = center;
	}

	@Override
	public ReactSceneCenter getCenter()
	{
		return center;
	}

	public void setFooter( ReactSceneFooter footer )
	{
		this.footer = footer;
	}

	@Override
	public ReactSceneFooter getFooter()
	{
		return footer;
	}

	
	/**
	 * Picks the menu list by the session's login state at construction time; both creators below
	 * are protected and can be overridden.
	 */
	protected ReactMenuList createHeaderMenuList( IReactView aView ) throws Exception 
	{
		if( ReactSession.getSession().isLogged() )
		{
			return createLoggedHeaderMenuList( aView );
		}
		return createUnloggedHeaderMenuList( aView );
	}

	/**
	 * Creation of the application page header menu for authenticated users
	 */
	protected ReactMenuList createLoggedHeaderMenuList( IReactView aView ) throws Exception 
	{
		return new LoggedPageHeaderMenuList( aView );
	}

	/**
	 * Creation of the application page header menu menu for unauthenticated users
	 */
	protected ReactMenuList createUnloggedHeaderMenuList( IReactView aView ) throws Exception 
	{
		return new UnloggedPageHeaderMenuList( aView );
	}

	@Override
	public void navigateToRoot( IReactView aSourceView ) throws Exception
	{
		// The push function is read off the history object and invoked with call so that it runs
		// with history as its receiver; "/" is the root path.
		Function aPushFunction = (Function)((Object)props.$get("history")).$get("push");
		aPushFunction.call( props.$get("history") , "/" );
	}
	
	@Override
	public void navigateTo( UIRoute<IReactView> aRoute ) throws Exception 
	{
		// ViewParametersRoute is tested before ViewRoute; a route that is neither kind throws with
		// its class name.
		if( aRoute instanceof ViewParametersRoute )
		{
			ViewParametersRoute<IReactView> aViewParametersRoute = (ViewParametersRoute<IReactView>)aRoute;
			navigateTo( aViewParametersRoute.getSource() , aViewParametersRoute.getViewParameters() );
		}
		else
		if( aRoute instanceof ViewRoute )
		{
			ViewRoute<IReactView> aViewRoute = (ViewRoute<IReactView>)aRoute;
			navigateTo( aViewRoute.getSource() , aViewRoute.getView() );
		}
		else
		{
			throw new Exception("Unhandled route type("+aRoute.getClass().getName()+")");
		}	
	}
	
	/**
	 * For a concrete destination view, records the source as the destination's back form and the
	 * destination as the session's next view. It then builds fresh parameters flagged as a next
	 * view that carry only the destination's identifier, and passes them on.
	 */
	private void navigateTo( IReactView aSourceView , IReactView aDestinationView ) throws Exception 
	{
		// On déclare que l'on veut la page suivante
		aDestinationView.setBackForm( aSourceView );
		
		// On en créé les paramètres
		IViewParameters<?> aViewParameters = ReactStage.getStage().getNavigator().createViewParameters();
	
		aViewParameters.setNextView(true);
		aViewParameters.setViewIdentifier(aDestinationView.getViewIdentifier());
		// On met à jour que toute nouvelle page est en cours de création
		ReactSession.getSession().setNextView(aDestinationView);
	
		// On effectue l'action de navigation
		navigateTo( aSourceView , aViewParameters );
	}

	private void navigateTo( IReactView aSourceView , IViewParameters<?> aViewParameters ) throws Exception 
	{
		// Unless the parameters mark a back action, they get a back URL made from the source
		// view's parameters; a source without parameters gets fresh ones holding only its
		// identifier.
		if( !aViewParameters.isActionBack() )
		{
			IViewParameters<?> aSourceViewParameters = aSourceView.getViewParameters();
			if( aSourceViewParameters == null )
			{
				aSourceViewParameters = ReactStage.getStage().getNavigator().createViewParameters();
				aSourceViewParameters.setViewIdentifier(aSourceView.getViewIdentifier());
			}
			
			aViewParameters.setBackUrl(aSourceViewParameters);
		}
		
		String aParameterValue;
		Function aPushFunction = (Function)((Object)props.$get("history")).$get("push");
		
		// Every parameter name and value is copied into a JS Map, formatted by
		// Util.formatMapAsString with '&' and '=', and pushed as "/" + view identifier + "?" +
		// that string; the "?" is added even when there are no parameters.
		Map<String,String> aParameters = new Map<String,String>();
		for( String aParameterName : aViewParameters.getParameterNameList() )
		{
			aParameterValue = aViewParameters.getParameterValue( aParameterName );
			aParameters.set( aParameterName, aParameterValue );
		}
		String anUrl = Util.formatMapAsString( aParameters , '&' , '=' );
		aPushFunction.call(props.$get("history"), "/"+aViewParameters.getViewIdentifier()+"?"+anUrl );
	}
	
	/**
	 * The drawer sits in the two elements the drawer refs point at, the menu in the "page-menu" slot
	 * beside the center, which holds the view processor.
	 */
	@Override
	protected void loadLayout()
	{
		try
		{
			// The inner div starts hidden and the outer one at zero width, matching the closed
			// state that openCloseDrawer assumes while its enabled flag is still unset.
			JSXElement aDrawerElement = new JSXElement("div").addAttribute("ref", drawerElementRef).addAttribute("style", style("display", "none"));
			aDrawerElement.addChildUIComponent(new ReactSceneDrawer(buildPartProps("page-drawer")));
			getMarkup().addChildJSXElement(new JSXElement("div").addAttribute("ref", drawerRef).addAttribute("style", style("width", "0px")).addChildJSXElement(aDrawerElement));
			// The header writes its name and description in white: it stands on a grey band.
			getMarkup().addChildJSXElement(new JSXElement("div").addAttribute("style", style("backgroundColor", "#6c7a89")).addChildUIComponent(new ReactSceneHeader(buildPartProps("page-header"))));
			JSXElement aBody = new JSXElement("div").addAttribute("style", style("display", "flex"));
			// The menu goes in under the "page-menu" identifier, the same identifier that the
			// Empty placeholder in afterProcessorLoad carries when the menu is disabled.
			aBody.addChildIdentifiedUIComponent("page-menu", new ReactSceneMenu(buildPartProps("page-menu")));
			aBody.addChildUIComponent(new ReactSceneCenter(buildPartProps("page-center")));
			getMarkup().addChildJSXElement(aBody);
			getMarkup().addChildUIComponent(new ReactSceneFooter(buildPartProps("page-footer")));
			// Must come after ReactSceneCenter is constructed, since its constructor assigns the
			// center field used here; the view processor becomes a child of the center.
			ReactStage.getStage().getComponentProvider().addChild(center, new ReactViewProcessor(buildPartProps(ReactViewProcessor.COMPONENT_ID)));
		}
		catch( Exception e )
		{
			// A failure while building goes to the stage's error handler, and the constructor then
			// goes on to init with whatever layout was built.
			ReactStage.getStage().error(e);
		}
	}

	/**
	 * Each part reads "scene" from these props to register itself, and it receives its
	 * componentId, for example "page-center" for the center.
	 */
	private Object buildPartProps( String aComponentId )
	{
		Object aProps = new Object();
		aProps.$set("scene", this);
		aProps.$set("componentId", aComponentId);
		return aProps;
	}

	/**
	 * Builds a one-property style object, for example style("width", "0px") gives { width: "0px"
	 * }.
	 */
	private static Object style( String aName, java.lang.Object aValue )
	{
		Object aStyle = new Object();
		aStyle.$set(aName, aValue);
		return aStyle;
	}

	@Override
	public void init() throws Exception 
	{
	}

	
	/**
	 * The returned callback initialises the parts in a fixed order: processor, menu, drawer,
	 * header, center, footer. The center's init reads the header and the processor, so both must
	 * already be registered. If the drawer has interactions, the header shows its toggles. If the
	 * menu is enabled, the menu and center split the width 20%/80%; otherwise the center gets 100%
	 * and an Empty placeholder takes the "page-menu" slot.
	 */
	public Consumer<Void> afterProcessorLoad() 
	{
		return new Consumer<Void>() {
			@Override
			public void accept( Void t )
			{
				try
				{
					viewProcessor.init();

					menu.init();

					drawer.init();
					
					header.init();
					
					center.init();
					
					footer.init();

					Logger.log((String)drawerRef.$get("current"));
					Logger.log((String)drawerElementRef.$get("current"));
				
					
					if( drawer.isDrawerEnabled() )
					{
						header.enableDrawer(true);	
					}
					else
					{
						header.enableDrawer(false);	
					}
					
					if( menu.isMenuEnabled() )
					{
						menu.add(AttributeModifier.replace("width","20%"));
						center.add(AttributeModifier.replace("width","80%"));
						ReactStage.getStage().getComponentProvider().addChild(ReactScene.this, menu );
					}
					else
					{
						center.add(AttributeModifier.replace("width","100%"));
						ReactStage.getStage().getComponentProvider().addChild(ReactScene.this, new Empty("page-menu") );
					}

					forceUpdate();
				}
				catch( Exception e )
				{
					// An exception from any part's init skips the remaining steps, including
					// forceUpdate, and goes to the stage's error handler.
					ReactStage.getStage().error(e);
				}
			}

		};	
	}
	
	
	/**
	 * Re-runs init, which does nothing in this class.
	 */
	public void reload() throws Exception {
		init();
	}


}
