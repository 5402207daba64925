/*
 * A String text editor that supplies "email" as its input type.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

public class EditTextEmail extends EditText<String> {

    public EditTextEmail(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    protected String getInputType() {
        return "email";
    }
}
