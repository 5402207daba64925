/*
 * Reads the first file the user picks into memory and hands it to the model as a FileUpload giving
 * the file's name and bytes. The onChange handler only starts the read. The model is written later
 * from the reader's onload callback, so it keeps its old value until loading ends.
 */
package com.taldevia.javascript.applicationuireact.component.react;

import com.taldevia.javascript.applicationuireact.component.react.model.FileUpload;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.jsx.JSXElement;
import com.taldevia.javascript.jsx.ReactUIComponent;

import def.dom.Event;
import def.dom.File;
import def.dom.FileList;
import def.dom.FileReader;
import def.js.Array;
import def.js.ArrayBuffer;
import def.js.Int8Array;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Upload input whose model holds a list of FileUpload entries; the model may use any subtype of
 * List. Picking a file reads it and writes a one-entry list to the model; clearing the pick
 * writes null.
 */
public class FileUploadField extends ReactUIComponent {
  private final ReactModel<? extends List<FileUpload>> model;

  public FileUploadField(String aComponentId, ReactModel<? extends List<FileUpload>> aModel) {
    super(aComponentId, new JSXElement("input"));
    model = aModel;
    getMarkup().addAttribute("type", "file").addAttribute("onChange", (Consumer<Event>) e -> {
      // Only item 0 is used; an empty list gives null, which clears the model.
      final File aFile = ((FileList) e.target.$get("files")).item(0);
      if (aFile == null) {
        setUploads(null);
        return;
      }
      final FileReader aReader = new FileReader();
      aReader.onload = anEvent -> {
        // Int8Array views the buffer as signed bytes, so each value fits Java's byte range; 0xFF
        // becomes -1.
        final byte[] aBytes = (byte[]) (Object) Array.from(new Int8Array((ArrayBuffer) aReader.result));
        List<FileUpload> anUploads = new ArrayList<FileUpload>();
        anUploads.add(new FileUpload() {
          @Override
          public String getClientFileName() {
            return aFile.name;
          }

          @Override
          public byte[] getBytes() {
            return aBytes;
          }
        });
        setUploads(anUploads);
        return null;
      };
      // The read starts only after onload is set, so the callback receives the result.
      aReader.readAsArrayBuffer(aFile);
    });
  }

  private void setUploads(List<FileUpload> anUploads) {
    try {
      ((ReactModel<List<FileUpload>>) model).setObject(anUploads);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void init() throws Exception {

  }
}
