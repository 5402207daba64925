/*
 * A multi-line editor for a String model, built like the single-line text editor. It reads "model"
 * and "converter" from its props, starts the state's "value" from the model's text and renders a
 * textarea sized by the "rows" and "cols" props. Each change goes through the ValueEditor into the
 * model, then updates the state and calls autoUpdate.
 */
package com.taldevia.javascript.applicationuireact.visualization.component.edition;

import com.taldevia.javascript.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.javascript.applicationuireact.component.panel.ReactPanel;
import com.taldevia.javascript.applicationuireact.component.react.ValueEditor;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;
import com.taldevia.javascript.bridge.react.State;
import com.taldevia.javascript.jsx.JSXElement;

import def.dom.Event;

import java.util.function.Consumer;

public class EditTextAreaString extends ReactPanel {

    public final static int DEFAULT_SIZE = 60;
    public final static int DEFAULT_ROWS = 10;

    private final ValueEditor<String> editor;

    public EditTextAreaString(def.js.Object aProps) throws Exception {
        super(aProps, new State() {
            {
                // Only the constructor parameter can be used inside the super call, so the first
                // text is read from aProps.
                this.$set("value", ValueEditor.getStringValue((ReactModel) aProps.$get("model"), (ITextFieldValueConverter) aProps.$get("converter")));
            }
        });
        this.editor = createEditor((ReactModel<String>) props.$get("model"), (ITextFieldValueConverter<String>) props.$get("converter"));
        init();
    }

    @Override
    public void init() {
    }

    /**
     * A text area showing the state's text, with the rows and cols the caller put on this
     * component.
     */
    @Override
    protected void loadLayout() {
        // defaultValue leaves the textarea's content to the browser after the first render.
        getMarkup().addChildJSXElement(new JSXElement("textarea").addAttribute("defaultValue", state.$get("value")).addAttribute("rows", props.$get("rows")).addAttribute("cols", props.$get("cols")).addAttribute("onChange", (Consumer<Event>) e -> {
            try {
                handleChange(e);
            } catch (Exception ex) {
                // A failure is only printed; the model write, state update and autoUpdate after
                // the throwing line do not happen.
                ex.printStackTrace();
            }
        }));
    }

    public String getValue() throws Exception {
        return this.editor.getStringValue();
    }

    private void handleChange(Event event) throws Exception {
        // The model write comes first, so a rejected text never reaches the state.
        this.editor.setStringValue((String) event.target.$get("value"));
        state.$set("value", event.target.$get("value"));
        autoUpdate();
    }

    private static <T> ValueEditor<T> createEditor(ReactModel<T> aModel, ITextFieldValueConverter<T> aConverter) {
        return new ValueEditor<T>(aModel, aConverter);
    }

}
