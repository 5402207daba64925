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
   * through a data URL. The component renders the img element itself, so attributes added to it
   * reach the img.
   */
  public Image(String aComponentId, def.js.Object aData)
  {
    super(aComponentId, new JSXElement("img"));
    if (aData != null)
    {
      getMarkup().addAttribute("src", aData instanceof Uint8Array ? getDataUrl((Uint8Array) aData) : aData.$get("url"));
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
