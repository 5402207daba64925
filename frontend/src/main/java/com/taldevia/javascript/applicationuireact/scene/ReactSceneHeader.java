/*
 * Renders the header band: a horizontal list of interactions at the header position, the drawer
 * toggle texts, and after init the application image, name and description. The constructor builds
 * the toggles "III" and "X" with refs, ids and a click handler bound to openCloseDrawer. That
 * method opens or closes the drawer by writing styles straight onto the DOM nodes behind the
 * scene's refs and its own. enableDrawer keeps or replaces the toggles, and loadSceneMenus turns
 * the scene's header menu list into interactions of the view processor when the center calls it
 * during init.
 */
package com.taldevia.javascript.applicationuireact.scene;

import com.taldevia.javascript.applicationui.component.orientation.Orientation;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationuireact.component.container.InteractionComponentListContainer;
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

import def.js.Object;

public class ReactSceneHeader 
	extends ReactPanel 
	implements
 		SceneHeader<ReactUIComponent>
{

	public static final String 			PAGE_IDENTIFIER_WELCOME			= "page.message.welcome";

	private final ReactScene 	scene	;
	
	private final Object 		navRef ;
	/**
	 * Refs attached to the two toggle texts below; openCloseDrawer reads their current DOM nodes.
	 */
	private final Object 		drawerOpenRef ;
	private final Object 		drawerCloseRef ;
	private final ReactUIComponent			drawerOpen;
	private final ReactUIComponent			drawerClose;
	
	public ReactSceneHeader( Object aProps ) throws Exception
	{
		super( aProps , false );
		
		scene = (ReactScene)props.$get("scene");
		scene.setHeader(this);
		
		navRef 			= BridgeReact.createRef();
		drawerOpenRef 	= BridgeReact.createRef();
		drawerCloseRef 	= BridgeReact.createRef();
		
		// The open toggle starts visible and the close toggle hidden, matching a closed drawer;
		// each click runs openCloseDrawer with this header as receiver through the bound
		// expression.
		drawerOpen = ReactStage.getStage().getComponentProvider().buildText("drawerOpen","III");
		drawerOpen.add(AttributeModifier.replace("ref",drawerOpenRef));
		drawerOpen.add(AttributeModifier.replace("id","drawerOpen"));
		drawerOpen.add(AttributeModifier.replace("onClick",ReactExpression.expression(this, "this.openCloseDrawer.bind(this)")));
		drawerOpen.add(AttributeModifier.replace("style",new Object(){{
			$set("display","block");
			$set("cursor","pointer");
			$set("color","#FFFFFF");
			$set("fontSize","30px");
			$set("width","30px");
		}}));

		drawerClose = ReactStage.getStage().getComponentProvider().buildText("drawerClose","X");
		drawerClose.add(AttributeModifier.replace("ref",drawerCloseRef));
		drawerClose.add(AttributeModifier.replace("id","drawerClose"));
		drawerClose.add(AttributeModifier.replace("onClick",ReactExpression.expression(this, "this.openCloseDrawer.bind(this)")));
		drawerClose.add(AttributeModifier.replace("style",new Object(){{
			$set("display","none");
			$set("cursor","pointer");
			$set("color","#FFFFFF");
			$set("fontSize","30px");
			$set("width","30px");
		}}));

		loadLayout();

		ReactStage.getStage().getComponentProvider().addChild(this,drawerOpen);
		ReactStage.getStage().getComponentProvider().addChild(this,drawerClose);
	}
	
	/**
	 * Works only once the refs are mounted, since it reads each current node and changes its style
	 * directly, outside React state. The open state lives in an "enabled" property on the outer
	 * drawer node, which defaults to false. For example, the first click finds it unset, treats
	 * the drawer as closed and opens it to 250px; the next click finds true and closes it.
	 */
	public void openCloseDrawer()
	{
		Object drawer 		= (Object)scene.getDrawerRef().$get("current");
		Object drawerElement 		= (Object)scene.getDrawerElementRef().$get("current");
		Object drawerOpen 	= (Object)drawerOpenRef.$get("current");
		Object drawerClose 	= (Object)drawerCloseRef.$get("current");
		
		if( drawer.$get("enabled") == null )
		{
			drawer.$set("enabled",false);
		}
		// Makes sure the inner element has a style object before the writes below.
		if( drawerElement.$get("style") == null )
		{
			drawerElement.$set("style",new Object());
		}
		
		// Opening sets both widths to 250px with a 2px black border and swaps the toggles. Closing
		// sets the widths to 0px, removes the drawer's border and hides the element.
		if( (Boolean)drawer.$get("enabled") )
		{
			((Object)drawer.$get("style")).$set("width","0px");
			((Object)drawer.$get("style")).$set("border","none");
			((Object)drawerElement.$get("style")).$set("width","0px");
			((Object)drawerElement.$get("style")).$set("display","none");
			((Object)drawerOpen.$get("style")).$set("display","block");
			((Object)drawerClose.$get("style")).$set("display","none");
			drawer.$set("enabled",false);
		}
		else
		{
			((Object)drawer.$get("style")).$set("width","250px");
			((Object)drawer.$get("style")).$set("border","2px solid black");
			
			((Object)drawerElement.$get("style")).$set("width","250px");
			((Object)drawerElement.$get("style")).$set("border","2px solid black");
			((Object)drawerElement.$get("style")).$set("display","block");
			((Object)drawerOpen.$get("style")).$set("display","none");
			((Object)drawerClose.$get("style")).$set("display","block");
			drawer.$set("enabled",true);
		}

		
		// Logs the resulting width, display and flag after each toggle.
		Logger.log(("WIDTH:"+((Object)drawer.$get("style")).$get("width")));
		Logger.log(("DISPLAY:"+((Object)drawerElement.$get("style")).$get("display")));
		Logger.log(("ENABLE:"+drawer.$get("enabled")));
	}

	/**
	 * When disabled, Empty placeholders with the ids "drawerOpen" and "drawerClose" given to
	 * buildText are added in place of the toggles; when enabled, the original toggle components
	 * are added back.
	 */
	public void enableDrawer( boolean isEnabled )
	{
		if( isEnabled )
		{
			ReactStage.getStage().getComponentProvider().addChild( this, drawerOpen );
			ReactStage.getStage().getComponentProvider().addChild( this, drawerClose );
		}
		else
		{
			ReactStage.getStage().getComponentProvider().addChild( this , new Empty("drawerOpen") );
			ReactStage.getStage().getComponentProvider().addChild( this , new Empty("drawerClose") );
		}
		
	}
	
	private static String buildDrawerJavaScriptCode() 
	{
		StringBuilder buffer = new StringBuilder();
				
		buffer.append("\n\tfunction openCloseDrawer()");
		buffer.append("\n\t{");
		buffer.append("\n\t\tvar drawer = document.getElementById(\"drawer\");");
		buffer.append("\n\t\tvar drawerOpen = document.getElementById(\"drawerOpen\");");
		buffer.append("\n\t\tvar drawerClose = document.getElementById(\"drawerClose\");");
		buffer.append("\n\t\tif( drawer.enabled == null && drawer.enabled == undefined )");
		buffer.append("\n\t\t{");
		buffer.append("\n\t\t\tdrawer.enabled = false;");
		buffer.append("\n\t\t}");
		buffer.append("\n\t\tif( drawer.enabled )");
		buffer.append("\n\t\t{");
		buffer.append("\n\t\t\tdrawer.style.width = \"0\";");
		buffer.append("\n\t\t\tdrawerOpen.style.display = \"block\";");
		buffer.append("\n\t\t\tdrawerClose.style.display = \"none\";");
		buffer.append("\n\t\t\tdrawer.enabled = false;");
		buffer.append("\n\t\t}");
		buffer.append("\n\t\telse");
		buffer.append("\n\t\t{");
		buffer.append("\n\t\t\tdrawer.style.width = \"250px\";");
		buffer.append("\n\t\t\tdrawerOpen.style.display = \"none\";");
		buffer.append("\n\t\t\tdrawerClose.style.display = \"block\";");
		buffer.append("\n\t\t\tdrawer.enabled = true;");
		buffer.append("\n\t\t}");
		buffer.append("\n\t}");
		
		buffer.append("\n\tvar drawerOpen = document.getElementById(\"drawerOpen\");");
		buffer.append("\n\tvar drawerClose = document.getElementById(\"drawerClose\");");
			
		buffer.append("\n\tif ( drawerOpen != null )");
		buffer.append("\n\t{");
		buffer.append("\n\t\tdrawerOpen.onclick = function(){ openCloseDrawer(); };");
		buffer.append("\n\t}");

		buffer.append("\n\tif ( drawerClose != null )");
		buffer.append("\n\t{");
		buffer.append("\n\t\tdrawerClose.onclick = function(){ openCloseDrawer(); };");
		buffer.append("\n\t}");
		
		return buffer.toString();
	}

	
	public ReactScene getScene()
	{
		return scene;
	}
	
	/**
	 * Adds every menu of the scene's header menu list as an interaction of the view processor, so
	 * both the list and the processor must be set on the scene.
	 */
	public void loadSceneMenus( IReactView aView ) throws Exception
	{
		for( ReactMenu aMenu : getScene().getHeaderMenuList().getMenuList() )
		{
			scene.getViewProcessor().getInteractionProvider().addInteraction(aMenu);
		}
	}

	public void loadViewMenus( IReactView aView ) throws Exception
	{
	}
	
	/**
	 * Builds the application name and description from the stage in white at 30px and 10px and
	 * adds them after an ImageDisplayer for "application_magnet". This runs in init rather than
	 * loadLayout, so these appear only after the scene's afterProcessorLoad sequence.
	 */
	@Override
	public void init() throws Exception 
	{

		ReactUIComponent aNameComponent 					= ReactStage.getStage().getComponentProvider().buildText("web-name",ReactStage.getStage().getApplicationName());
		aNameComponent.add(AttributeModifier.replace("style",new Object(){{
			$set("color","#FFFFFF");
			$set("fontSize","30px");
		}}));

		ReactUIComponent aDescriptionComponent 				= ReactStage.getStage().getComponentProvider().buildText("web-description",ReactStage.getStage().getApplicationDescription());
		aDescriptionComponent.add(AttributeModifier.replace("style",new Object(){{
			$set("color","#FFFFFF");
			$set("fontSize","10px");
		}}));
		
		ReactStage.getStage().getComponentProvider().addChild( this, new ImageDisplayer( "application_magnet", "application_magnet" , null, 40, 40, 0 ) );
		ReactStage.getStage().getComponentProvider().addChild( this, aNameComponent );
		ReactStage.getStage().getComponentProvider().addChild( this, aDescriptionComponent );
	}

	
	@Override
	protected void loadLayout()
	{
		getMarkup().addChildJSXElement(InteractionComponentListContainer.create(scene, InteractionPosition.PAGE_HEADER, Orientation.HORIZONTAL));
	}

}
