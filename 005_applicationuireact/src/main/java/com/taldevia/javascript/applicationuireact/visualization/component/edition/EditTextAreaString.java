/*
 * A text area editor for a String model. Like EditText, it seeds the "value" state from the
 * "model" and "converter" props and writes each change through a ValueEditor. It also declares
 * default sizes: 60 wide and 10 rows.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.component.react.ValueEditor;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.bridge.react.State;

import def.dom.Event;

public class EditTextAreaString extends ReactPanel {

    public static final int DEFAULT_SIZE = 60;
    public static final int DEFAULT_ROWS = 10;

    private final ValueEditor<String> editor;

    public EditTextAreaString(final def.js.Object aProps) throws Exception {
        // The initial state is built from aProps inside a double-brace State subclass, because the
        // props field is not yet set while the super call is running.
        super(aProps, new State() {{
            $set("value", ValueEditor.getStringValue((ReactModel)aProps.$get("model"), (ITextFieldValueConverter)aProps.$get("converter")));
        }});

        // Reads the same "model" and "converter" props, so the editor and the initial state hold
        // the same value.
        this.editor = createEditor((ReactModel)props.$get("model"), (ITextFieldValueConverter)props.$get("converter"));
        init();
    }

    public void init() {
    }

    public String getValue() throws Exception {
        return editor.getStringValue();
    }

    private void handleChange(Event event) throws Exception {
        // The typed text goes to the model first, is then mirrored into state for rendering, and
        // autoUpdate runs last.
        editor.setStringValue((String) event.target.$get("value"));
        state.$set("value", event.target.$get("value"));
        autoUpdate();
    }

    private static <T> ValueEditor<T> createEditor(ReactModel<T> aModel, ITextFieldValueConverter<T> aConverter) {
        return new ValueEditor<T>(aModel, aConverter);
    }
}
