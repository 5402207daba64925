/*
 * Edits a plain String model as text, with no further changes.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

public class EditTextString extends EditText<String> {

    public EditTextString(def.js.Object aProps) throws Exception {
        super(aProps);
    }
}
