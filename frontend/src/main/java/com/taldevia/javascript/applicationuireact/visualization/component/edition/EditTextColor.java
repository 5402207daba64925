/*
 * Edits a Color model as text, using the converter that the props supply.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

import com.taldevia.javascript.datatype.color.Color;

public class EditTextColor extends EditText<Color> {

    public EditTextColor(def.js.Object aProps) throws Exception {
        super(aProps);
    }
}
