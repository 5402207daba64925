/*
 * Edits a JavaScript Date timestamp model as text through the converter from the props.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

import def.js.Date;

public class EditTextTimeStamp extends EditText<Date> {

    public EditTextTimeStamp(def.js.Object aProps) throws Exception {
        super(aProps);
    }
}
