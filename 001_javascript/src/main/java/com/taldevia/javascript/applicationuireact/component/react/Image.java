package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.jsx.ReactUIComponent;

import def.dom.File;

/**
 * Image component that can be built from a JS object, a byte array or a File.
 */
public class Image  extends ReactUIComponent {

  public Image(String aComponentId, def.js.Object aData)
  {
    super(aComponentId);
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
