/*
 * Displays a colour field as its text name painted on that colour, with an Empty panel when the
 * value is null.
 */
package com.taldevia.javascript.applicationuireact.component.field;

import com.taldevia.javascript.applicationuireact.component.empty.Empty;
import com.taldevia.javascript.applicationuireact.component.text.Text;
import com.taldevia.javascript.applicationuireact.stage.ReactStage;
import com.taldevia.javascript.jsx.behaviour.attributemodifier.AttributeModifier;

public class FieldDisplayValueViewColor extends FieldDisplayValueView {

    public FieldDisplayValueViewColor(def.js.Object aProps) throws Exception {
        super(aProps);
    }

    @Override
    public void init() throws Exception {
        // The colour's name is used verbatim as the CSS background-color, so "RED" shows the text
        // on red.
        final String aValue = this.getModelField().getStringValue(this.getEntity());
        if (aValue != null) {
            Text aText = ReactStage.getStage().getComponentProvider().buildText("value", aValue);
            // The style object holds only the background colour, built from the field's own string
            // value.
            aText.add(AttributeModifier.replace("style", new def.js.Object() {
                {
                    this.$set("background-color", aValue);
                }
            }));
            ReactStage.getStage().getComponentProvider().addChild(this, aText);
        } else {
            ReactStage.getStage().getComponentProvider().addChild(this, new Empty("value"));
        }
    }

}
