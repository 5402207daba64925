/*
 * Builds the top header bar of a React scene and lets it open and close the scene's side drawer.
 * The constructor reads the owning scene from the props and registers itself with it. It then
 * builds two clickable controls, "III" to open and "X" to close, and adds them as children once
 * the layout is loaded. Both controls call openCloseDrawer, which reaches the rendered drawer
 * elements through React refs held by the scene and by this header, and toggles their inline
 * styles. init adds the application image, name and description, and loadSceneMenus registers the
 * scene's header menus as interactions.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.scene.SceneHeader;
import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.image.ImageDisplayer;
import com.taldevia.javascript.applicationuireact.component.menu.ReactMenu;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.applicationuireact.view.IReactView;
import com.taldevia.javascript.bridge.react.BridgeReact;
import com.taldevia.javascript.jsx.ReactUIComponent;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;
import com.taldevia.javascript.react.instance.ReactExpression;
import com.taldevia.javascript.util.logger.Logger;

public class ReactSceneHeader extends ReactPanel implements SceneHeader<ReactUIComponent> 
{
	public static final String PAGE_IDENTIFIER_WELCOME 						= "page.message.welcome";

	/**
	 * Owning scene, taken from the "scene" prop; it also supplies the drawer refs and the header
	 * menu list.
	 */
	private final ReactScene scene	;
	
	private final def.js.Object navRef;
	/**
	 * These refs are set as the "ref" attribute of the two drawer controls, so after rendering
	 * their "current" property points at the mounted elements that openCloseDrawer restyles.
	 */
	private final def.js.Object drawerOpenRef;
	private final def.js.Object drawerCloseRef;
	private final ReactUIComponent drawerOpen ;
    private final ReactUIComponent drawerClose;
	
	/**
	 * Registers this header with the scene before building anything, so the scene can reach it.
	 * The drawer controls share one onClick expression bound to this component, and their starting
	 * styles make exactly one of them visible.
	 */
	@SuppressWarnings("unchecked")
	public ReactSceneHeader(def.js.Object aProps) throws Exception
	{
		super( aProps, false ) ;

		scene = (ReactScene) props.$get("scene");
		scene.setHeader(this);
		
		navRef = BridgeReact.createRef();
		drawerOpenRef = BridgeReact.createRef();
		drawerCloseRef = BridgeReact.createRef();
		
		drawerOpen = ReactStage.getStage().getComponentProvider().buildText( "drawerOpen" ,"III" ) ;
        drawerOpen.add(AttributeModifier.replace("ref", this.drawerOpenRef));
        drawerOpen.add(AttributeModifier.replace("id", "drawerOpen"));
        drawerOpen.add(AttributeModifier.replace("onClick", ReactExpression.expression( "this.openCloseDrawer.bind(this)" ) ) ); 
        // Open control starts shown ("block") while the close control below starts hidden
        // ("none"); openCloseDrawer swaps these two values on every toggle.
        drawerOpen.add(AttributeModifier.replace("style",
                new def.js.Object()
                {{
                    $set("display", "block");
                    $set("cursor", "pointer");
                    $set("color", "#FFFFFF");
                    $set("fontSize", "30px");
                    $set("width", "30px");
                }}
                ));

		
		drawerClose = ReactStage.getStage().getComponentProvider().buildText( "drawerClose" ,"X" ) ;
		drawerClose.add(AttributeModifier.replace("ref", this.drawerCloseRef));
		drawerClose.add(AttributeModifier.replace("id", "drawerClose"));
		drawerClose.add(AttributeModifier.replace("onClick", ReactExpression.expression( "this.openCloseDrawer.bind(this)" ) ) ); 
        drawerClose.add(AttributeModifier.replace("style",
                new def.js.Object()
                {{
                    $set("display", "none");
                    $set("cursor", "pointer");
                    $set("color", "#FFFFFF");
                    $set("fontSize", "30px");
                    $set("width", "30px");
                }}
                ));

		
		// The drawer controls are attached as children only after loadLayout has run.
		loadLayout();
		
		ReactStage.getStage().getComponentProvider().addChild( this , drawerOpen );
		ReactStage.getStage().getComponentProvider().addChild( this , drawerClose );

	}
	
	/**
	 * Toggles the drawer using a JavaScript "enabled" flag stored on the drawer element itself, so
	 * the state lives in the rendered node and not in a Java field. All four refs must already
	 * point at mounted elements, so this only works after rendering.
	 */
	public void openCloseDrawer()
	{
		def.js.Object drawer = (def.js.Object) scene.getDrawerRef().$get("current");
		def.js.Object drawerElement = (def.js.Object) scene.getDrawerElementRef().$get("current");
		def.js.Object drawerOpen = (def.js.Object) drawerOpenRef.$get("current");
		def.js.Object drawerClose = (def.js.Object) drawerCloseRef.$get("current");
		
		// Missing flag is treated as closed; without this, the Boolean cast below would unbox
		// null. The element's style is also created if absent, so the sets below have a target.
		if( drawer.$get("enabled") == null )
		{
			drawer.$set("enabled",false);
		}
		
		if( drawerElement.$get("style") == null )
		{
			drawerElement.$set("style",new def.js.Object());
		}

		// Example: on the first click "enabled" becomes false, so the else branch runs. Drawer and
		// element become 250px wide with a 2px border, the element is shown, "III" is hidden, "X"
		// is shown and "enabled" becomes true. The next click reverses each of these.
		if( (Boolean) drawer.$get("enabled") )
		{
			((def.js.Object) drawer.$get("style")).$set("width", "0px");
			((def.js.Object) drawer.$get("style")).$set("border", "none");
			((def.js.Object) drawerElement.$get("style")).$set("width", "0px");
			((def.js.Object) drawerElement.$get("style")).$set("border", "none");
			((def.js.Object) drawerElement.$get("style")).$set("display", "none");
			((def.js.Object) drawerOpen.$get("style")).$set("display", "block");
			((def.js.Object) drawerClose.$get("style")).$set("display", "none");
			drawer.$set("enabled",false);
		}
		else
		{
			((def.js.Object) drawer.$get("style")).$set("width", "250px");
			((def.js.Object) drawer.$get("style")).$set("border", "2px solid black");
			((def.js.Object) drawerElement.$get("style")).$set("width", "250px");
			((def.js.Object) drawerElement.$get("style")).$set("border", "2px solid black");
			((def.js.Object) drawerElement.$get("style")).$set("display", "block");
			((def.js.Object) drawerOpen.$get("style")).$set("display", "none");
			((def.js.Object) drawerClose.$get("style")).$set("display", "block");
			drawer.$set("enabled",true);
		}
		
		
		Logger.log( "WIDTH:"  + ((def.js.Object)drawer.$get("style")).$get("width") ); 
		Logger.log( "DISPLAY:"  + ((def.js.Object)drawerElement.$get("style")).$get("display") );
		Logger.log( "ENABLE:"  + drawer.$get("enabled") );
		
	}
	
	/**
	 * Shows or hides the drawer controls by adding either the real components or Empty
	 * placeholders that carry the same names, "drawerOpen" and "drawerClose".
	 */
	public void enableDrawer(boolean isEnabled )
	{
		if( isEnabled )
		{
			ReactStage.getStage().getComponentProvider().addChild( this , drawerOpen );
			ReactStage.getStage().getComponentProvider().addChild( this , drawerClose );
		}
		else
		{
			ReactStage.getStage().getComponentProvider().addChild( this , new Empty("drawerOpen" ) );
			ReactStage.getStage().getComponentProvider().addChild( this , new Empty("drawerClose" ) );
		}
	}
	
	/**
	 * Returns a plain DOM script that looks up elements by the ids "drawer", "drawerOpen" and
	 * "drawerClose". It defines its own toggle that only swaps the drawer width (0 or 250px) and
	 * the two controls' display, then wires it to their onclick.
	 */
	private static String buildDrawerJavaScriptCode()
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append( "\n\tfunction openCloseDrawer()" );
		buffer.append( "\n\t{" );
		buffer.append( "\n\t\tvar drawer = document.getElementById(\"drawer\");" );
		buffer.append( "\n\t\tvar drawerOpen = document.getElementById(\"drawerOpen\");" );
		buffer.append( "\n\t\tvar drawerClose = document.getElementById(\"drawerClose\");" );
		buffer.append( "\n\t\tif( drawer.enabled == null && drawer.enabled == undefined )" );
		buffer.append( "\n\t\t{" );
		buffer.append( "\n\t\t\tdrawer.enabled = false;" );
		buffer.append( "\n\t\t}" );
		buffer.append( "\n\t\tif( drawer.enabled )" );
		buffer.append( "\n\t\t{" );
		buffer.append( "\n\t\t\tdrawer.style.width = \"0\";" );
		buffer.append( "\n\t\t\tdrawerOpen.style.display = \"block\";" );
		buffer.append( "\n\t\t\tdrawerClose.style.display = \"none\";" );
		buffer.append( "\n\t\t\tdrawer.enabled = false;" );
		buffer.append( "\n\t\t}" );
		buffer.append( "\n\t\telse" );
		buffer.append( "\n\t\t{" );
		buffer.append( "\n\t\t\tdrawer.style.width = \"250px\";" );
		buffer.append( "\n\t\t\tdrawerOpen.style.display = \"none\";" );
		buffer.append( "\n\t\t\tdrawerClose.style.display = \"block\";" );
		buffer.append( "\n\t\t\tdrawer.enabled = true;" );
		buffer.append( "\n\t\t}" );
		buffer.append( "\n\t}" );
		buffer.append( "\n\tvar drawerOpen = document.getElementById(\"drawerOpen\");" );
		buffer.append( "\n\tvar drawerClose = document.getElementById(\"drawerClose\");" );
        // Handlers are attached only to controls that exist in the document, so a page without
        // them raises no error.
        buffer.append( "\n\tif ( drawerOpen != null )" );
        buffer.append( "\n\t{" );
        buffer.append( "\n\t\tdrawerOpen.onclick = function(){ openCloseDrawer(); };" );
        buffer.append( "\n\t}" );
        buffer.append( "\n\tif ( drawerClose != null )" );
        buffer.append( "\n\t{" );
        buffer.append( "\n\t\tdrawerClose.onclick = function(){ openCloseDrawer(); };" );
        buffer.append( "\n\t}" );
		return buffer.toString(); 
	}

	public ReactScene 							getScene()
	{
		return scene ;
	}
	
	@Override
	public void loadSceneMenus(IReactView aView) throws Exception {
		
		// Each header menu of the scene is registered as an interaction on the scene's view
		// processor; aView is not read.
		for( ReactMenu aMenu : scene.getHeaderMenuList().getMenuList() )
		{
			scene.getViewProcessor().getInteractionProvider().addInteraction(aMenu);
		}
	}

	@Override
	public void loadViewMenus(IReactView aView) throws Exception {
		// Not yet implemented
		
	}

	/**
	 * Adds, in this order, a 40 by 40 application image, the application name in white at 30px and
	 * the description in white at 10px.
	 */
	@Override
	public void init() throws Exception {
		
		//PageTitle
		ReactUIComponent aNameComponent = ReactStage.getStage().getComponentProvider().buildText( "web-name" , ReactStage.getStage().getApplicationName() );
		aNameComponent.add(AttributeModifier.replace(
                "style",
                new def.js.Object()
                {{
                    $set("color", "#FFFFFF");
                    $set("fontSize", "30px");
                }}
                ));	
		
		ReactUIComponent aDescriptionComponent = ReactStage.getStage().getComponentProvider().buildText( "web-description" , ReactStage.getStage().getApplicationDescription() ) ;
		aDescriptionComponent.add(AttributeModifier.replace(
                "style",
                new def.js.Object()
                {{
                  $set("color", "#FFFFFF");
                  $set("fontSize", "10px");
              }}
              ));
		
		ReactStage.getStage().getComponentProvider().addChild( this ,  new ImageDisplayer("application_magnet" , "application_magnet" , null , 40 , 40, 0 ) );
		ReactStage.getStage().getComponentProvider().addChild( this , aNameComponent );
		ReactStage.getStage().getComponentProvider().addChild( this , aDescriptionComponent );

	}

}
