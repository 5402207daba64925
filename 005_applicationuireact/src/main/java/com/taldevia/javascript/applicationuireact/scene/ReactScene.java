/*
 * React panel that acts as the layout root for one view. It builds a header menu chosen by login
 * state, and its drawer, header, menu, center and footer panels register themselves through the
 * setters. Once the view processor has loaded, the consumer from afterProcessorLoad initialises
 * them all and sets the menu and center widths. It also turns routes into history pushes, writing
 * the view parameters into the query string. The view processor and every child panel must be set
 * before that consumer runs, because it uses all of them.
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
import com.taldevia.javascript.jsx.behaviour.Behaviour;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.logger.Logger;

import def.js.Function;
import def.js.Map;

import java.util.function.Consumer;

public class ReactScene extends ReactPanel implements Scene<IReactView,ReactUIComponent>
{
  private static final Logger logger = Util.getLogger(ReactScene.class.getName());

  public static final String PAGE_IDENTIFIER_WELCOME = "page.message.welcome";

  private final IReactView view;

  /**
   * Both refs are created in the constructor, and their "current" values are logged in
   * afterProcessorLoad.
   */
  private final def.js.Object drawerRef;
  private final def.js.Object drawerElementRef;

  private ReactSceneDrawer drawer = null;
  private ReactSceneHeader header = null;
  private ReactMenuList    headerMenuList;
  private ReactSceneMenu   menu = null;
  private ReactSceneCenter center = null;
  private ReactSceneFooter footer = null;

  /**
   * Set from outside through setViewProcessor; afterProcessorLoad and the child panels read it
   * through getViewProcessor.
   */
  private ReactViewProcessor viewProcessor = null;


  public ReactScene(def.js.Object aProps) throws Exception
  {
    super(aProps,false);
    drawerRef = BridgeReact.createRef();
    drawerElementRef = BridgeReact.createRef();

    // The "view" prop is required; without it the constructor throws before any menu or layout is
    // built.
    view = (IReactView)props.$get("view");
    if(view != null)
    {
      logger.info("View:"+view.getViewIdentifier());

      headerMenuList = createHeaderMenuList(view);

      // The menu list exists before the stage's fillMenu receives it, so the stage works on the
      // same list the header later shows.
      ReactStage.getStage().fillMenu(headerMenuList);

      loadLayout();

      // init is empty here and also runs from componentDidMount and reload, so an override must
      // tolerate being called several times.
      init();
    }
    else
    {
      throw new Exception("No default form defined");
    }
  }

  public def.js.Object getDrawerRef()
  {
    return drawerRef;
  }

  public def.js.Object getDrawerElementRef()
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

  public void setViewProcessor(ReactViewProcessor viewProcessor)
  {
    this.viewProcessor = viewProcessor;
  }

  @Override
  public ReactViewProcessor getViewProcessor()
  {
    return viewProcessor;
  }

  public void setMenu(ReactSceneMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public ReactSceneMenu getMenu()
  {
    return menu;
  }

  public void setDrawer(ReactSceneDrawer drawer)
  {
    this.drawer = drawer;
  }

  @Override
  public ReactSceneDrawer getDrawer()
  {
    return this.drawer;
  }

  public void setHeader(ReactSceneHeader header)
  {
    this.header = header;
  }

  @Override
  public ReactSceneHeader getHeader()
  {
    return this.header;
  }

  public ReactMenuList getHeaderMenuList()
  {
    return headerMenuList;
  }

  public void setCenter(ReactSceneCenter center)
  {
    this.center = center;
  }

  @Override
  public ReactSceneCenter getCenter()
  {
    return this.center;
  }

  public void setFooter(ReactSceneFooter footer)
  {
    this.footer = footer;
  }

  @Override
  public ReactSceneFooter getFooter()
  {
    return this.footer;
  }

  /**
   * The logged or unlogged variant is chosen from the session state when the scene is built;
   * subclasses change the menus by overriding the two factory methods.
   */
  protected ReactMenuList createHeaderMenuList(IReactView aView) throws Exception
  {
    if(ReactSession.getSession().isLogged())
    {
      return createLoggedHeaderMenuList(aView);
    }
    return createUnloggedHeaderMenuList(aView);
  }

  protected ReactMenuList createLoggedHeaderMenuList(IReactView aView) throws Exception
  {
    return new LoggedPageHeaderMenuList(aView);
  }

  protected ReactMenuList createUnloggedHeaderMenuList(IReactView aView) throws Exception
  {
    return new UnloggedPageHeaderMenuList(aView);
  }

  @Override
  public void navigateToRoot(IReactView aSourceView) throws Exception
  {
    // push is looked up on the router "history" prop and called with that history object as its
    // receiver.
    Function aPushFunction = (Function) ((def.js.Object) props.$get("history")).$get(("push"));
    aPushFunction.call(props.$get("history"), "/");
  }

  /**
   * ViewParametersRoute is checked first, so a route matching both types takes the parameter path;
   * any other route type throws.
   */
  public void navigateTo(UIRoute<IReactView> aRoute) throws Exception
  {
    if(aRoute instanceof ViewParametersRoute)
    {
      ViewParametersRoute<IReactView> aViewParametersRoute = (ViewParametersRoute<IReactView>)aRoute;
      navigateTo(aViewParametersRoute.getSource(),aViewParametersRoute.getViewParameters());
    }
    else if(aRoute instanceof ViewRoute)
    {
      ViewRoute<IReactView> aViewRoute = (ViewRoute<IReactView>)aRoute;
      navigateTo(aViewRoute.getSource(),aViewRoute.getView());
    }
    else
    {
      throw new Exception("Unhandled route type("+aRoute.getClass().getName()+")");
    }
  }

  private void navigateTo(IReactView aSourceView, IReactView aDestinationView) throws Exception
  {
    // The destination view travels through the session, not the URL: the pushed parameters only
    // carry the next-view flag, and the destination records the source as its back form.
    aDestinationView.setBackForm(aSourceView);

    IViewParameters<?> aViewParameters = ReactStage.getStage().getNavigator().createViewParameters();
    aViewParameters.setNextView(true);

    ReactSession.getSession().setNextView(aDestinationView);

    navigateTo(aSourceView,aViewParameters);
  }

  private void navigateTo(IReactView aSourceView, IViewParameters<?> aViewParameters) throws Exception
  {
    // Except on a back action, the source view's parameters become the back URL; if the source has
    // none, fresh parameters holding only its identifier are used.
    if(!aViewParameters.isActionBack())
    {
      IViewParameters<?> aSourceViewParameters = aSourceView.getViewParameters();
      if(aSourceViewParameters == null)
      {
        aSourceViewParameters = ReactStage.getStage().getNavigator().createViewParameters();
        aSourceViewParameters.setViewIdentifier(aSourceView.getViewIdentifier());
      }

      aViewParameters.setBackUrl(aSourceViewParameters);
    }

    Function aPushFunction = (Function) ((def.js.Object) props.$get("history")).$get(("push"));

    Map<String,String> aParameters = new Map<String,String>();
    for(String aParameterName : aViewParameters.getParameterNameList())
    {
      String aParameterValue = aViewParameters.getParameterValue(aParameterName);
      aParameters.set(aParameterName,aParameterValue);
    }

    // With '&' and '=' as separators, parameters a=1 and b=2 on view "list" would lead to a push
    // of "/list?a=1&b=2".
    String anUrl = Util.formatMapAsString(aParameters,'&','=');

    aPushFunction.call(props.$get("history"),"/"+aViewParameters.getViewIdentifier()+"?"+anUrl);
  }


  public void init() throws Exception
  {
  }

  /**
   * The returned consumer runs after the processor loads; it initialises the processor first, then
   * menu, drawer, header, center and footer, in that order.
   */
  public Consumer<Void> afterProcessorLoad()
  {
    return new Consumer<Void>() {
      @Override
      public void accept(Void t)
      {
        try {
          viewProcessor.init();

          menu.init();
          drawer.init();
          header.init();
          center.init();
          footer.init();

          Logger.log((String) drawerRef.$get("current"));
          Logger.log((String) drawerElementRef.$get("current"));

          // The header's drawer toggle follows whether the view's interaction provider offers a
          // drawer position.
          if(drawer.isDrawerEnabled())
          {
        	header.enableDrawer(true);
          }
          else
          {
        	header.enableDrawer(false);
          }
          // With a side menu the row splits 20% and 80% and the menu is added as a child;
          // otherwise the center takes 100% and an Empty "page-menu" component fills the slot.
          if(menu.isMenuEnabled())
          {
        	menu.add(AttributeModifier.replace("width","20%"));
            center.add(AttributeModifier.replace("width","80%"));
        	ReactStage.getStage().getComponentProvider().addChild(ReactScene.this,menu);
          }
          else
          {
            center.add(AttributeModifier.replace("width","100%"));
        	ReactStage.getStage().getComponentProvider().addChild(ReactScene.this,new Empty("page-menu"));
          }
          // A forced re-render is needed so the new children and width attributes appear.
          forceUpdate();
        } catch (Exception e) {
          // Failures are reported through the stage instead of escaping the callback.
          ReactStage.getStage().error(e);
        }
      }
    };
  }

  public void reload() throws Exception
  {
    init();
  }
}
