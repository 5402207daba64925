/*
 * A React panel that edits a model value of type T as text. The "model" and "converter" props feed
 * both the initial "value" state and a ValueEditor. Each change goes through the editor into the
 * model, is copied into state and then triggers autoUpdate.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.component.react.ValueEditor;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.bridge.react.State;

import def.dom.Event;

public class EditText<T> extends ReactPanel {

    public static final int DEFAULT_SIZE = 30;
    private final ValueEditor<T> editor;

    public EditText(final def.js.Object aProps) throws Exception {
        // The props field cannot be used before super returns, so the initial state is built from
        // the raw aProps through the static getStringValue.
        super(aProps, new State() {{
            $set("value", ValueEditor.getStringValue((ReactModel)aProps.$get("model"), (ITextFieldValueConverter)aProps.$get("converter")));
        }});

        // Uses the same model and converter as the initial state, so the editor and the displayed
        // value start in step.
        this.editor = createEditor((ReactModel)props.$get("model"), (ITextFieldValueConverter)props.$get("converter"));
        init();
    }

    public void init() {
    }

    public String getValue() throws Exception {
        return editor.getStringValue();
    }

    private void handleChange(Event event) throws Exception {
        // The model is updated first; the state copy keeps the rendered input showing exactly what
        // was typed.
        editor.setStringValue((String) event.target.$get("value"));
        state.$set("value", event.target.$get("value"));
        autoUpdate();
    }

    /**
     * A static generic helper turns the raw casts of the props into a typed ValueEditor<T>.
     */
    private static <T> ValueEditor<T> createEditor(ReactModel<T> aModel, ITextFieldValueConverter<T> aConverter) {
        return new ValueEditor<T>(aModel, aConverter);
    }
}
