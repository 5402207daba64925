/*
 * A String text editor that supplies "url" as its input type.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

public class EditTextUrl extends EditText<String> {

    public EditTextUrl(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    protected String getInputType() {
        return "url";
    }
}
