package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.dom.File;
import def.dom.Globals;
import def.js.Uint8Array;

/**
 * Image component that can be built from a JS object, a byte array or a File.
 */
public class Image  extends ReactUIComponent {

  /**
   * The data is an image resource, whose "url" is the image's address, or the image's bytes, shown
   * through a data URL.
   */
  public Image(String aComponentId, def.js.Object aData)
  {
    super(aComponentId);
    if (aData != null)
    {
      props.$set("src", aData instanceof Uint8Array ? getDataUrl((Uint8Array) aData) : aData.$get("url"));
      loadLayout();
    }
  }

  private static String getDataUrl(Uint8Array aData)
  {
    String aBinary = "";
    for (int i = 0; i < aData.length; i++)
    {
      aBinary += def.js.String.fromCharCode(aData.$get(i).intValue());
    }
    return "data:;base64," + Globals.btoa(aBinary);
  }

  @Override
  protected void loadLayout()
  {
    if (props.$get("src") != null)
    {
      getMarkup().addChildJSXElement(new JSXElement("img").addAttribute("src", props.$get("src")));
    }
  }

  public Image(String aComponentId, byte[] aData)
  {
    super(aComponentId);
  }

  public Image(String aComponentId, File aFile)
  {
    super(aComponentId);
  }

  @Override
  public void init() throws Exception {

  }
}
