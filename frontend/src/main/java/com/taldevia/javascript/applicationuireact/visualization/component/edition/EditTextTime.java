/*
 * Edits a JavaScript Date model as text, using the converter from the props.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

import def.js.Date;

public class EditTextTime extends EditText<Date> {

    public EditTextTime(def.js.Object aProps) throws Exception {
        super(aProps);
    }
}
