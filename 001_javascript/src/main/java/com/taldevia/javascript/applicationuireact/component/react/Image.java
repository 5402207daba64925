package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.dom.File;

/**
 * Image component that can be built from a JS object, a byte array or a File.
 */
public class Image  extends ReactUIComponent {

  /**
   * The data is an image resource: its "url" is the image's address.
   */
  public Image(String aComponentId, def.js.Object aData)
  {
    super(aComponentId);
    if (aData != null)
    {
      props.$set("src", aData.$get("url"));
      loadLayout();
    }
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
