/*
 * A text editor for any T that supplies "number" as its input type.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

public class EditTextNumber<T> extends EditText<T> {

    public EditTextNumber(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    protected String getInputType() {
        return "number";
    }
}
