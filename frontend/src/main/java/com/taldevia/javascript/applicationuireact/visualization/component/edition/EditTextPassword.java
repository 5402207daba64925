/*
 * A String text editor that supplies "password" as its input type.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

public class EditTextPassword extends EditText<String> {

    public EditTextPassword(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    protected String getInputType() {
        return "password";
    }
}
