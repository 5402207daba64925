/*
 * A text input that edits a model value of type T. The props carry "model" and "converter", and a
 * ValueEditor converts between the model value and its text. The state's "value" starts as that
 * text. Each change writes the typed string back through the editor, then updates the state and
 * calls autoUpdate. Subclasses can change the input type through getInputType.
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

public class EditText<T> extends ReactPanel {

    public final static int DEFAULT_SIZE = 30;
    private final ValueEditor<T> editor;

    public EditText(def.js.Object aProps) throws Exception {
        // Inside the super call only the parameter aProps can be read, so the first state value is
        // worked out from it directly.
        super(aProps, new State() {
            {
                this.$set("value", ValueEditor.getStringValue((ReactModel) aProps.$get("model"), (ITextFieldValueConverter) aProps.$get("converter")));
            }
        });
        // Once super has returned, the props field is set, and the editor is built from the same
        // model and converter.
        this.editor = createEditor((ReactModel<T>) props.$get("model"), (ITextFieldValueConverter<T>) props.$get("converter"));
        init();
    }

    @Override
    public void init() {

    }

    /**
     * An input of getInputType showing the state's text, with the id, size, placeholder and aria
     * attributes the caller put on this component.
     */
    @Override
    protected void loadLayout() {
        // With defaultValue, React sets the text only once and the browser then keeps what the
        // user types; the state's "value" does not drive the field afterwards.
        JSXElement anInput = new JSXElement("input").addAttribute("type", getInputType()).addAttribute("defaultValue", state.$get("value"));
        for (String aName : new String[] { "id", "size", "placeholder", "aria-label", "aria-describedby" }) {
            anInput.addAttribute(aName, props.$get(aName));
        }
        getMarkup().addChildJSXElement(anInput.addAttribute("onChange", (Consumer<Event>) e -> {
            try {
                handleChange(e);
            } catch (Exception ex) {
                // A failing conversion or model write is only printed; handleChange stops at the
                // throwing line, so the state and autoUpdate are skipped.
                ex.printStackTrace();
            }
        }));
    }

    /**
     * Subclasses override this to show another input type with the same behaviour.
     */
    protected String getInputType() {
        return "text";
    }

    public String getValue() throws Exception {
        return this.editor.getStringValue();
    }


    private void handleChange(Event event) throws Exception {
        // The model is written before the state, so text that the editor rejects leaves the
        // state's value as it was.
        this.editor.setStringValue((String) event.target.$get("value"));
        state.$set("value", event.target.$get("value"));
        autoUpdate();
    }

    private static <T> ValueEditor<T> createEditor(ReactModel<T> aModel, ITextFieldValueConverter<T> aConverter) {
        return new ValueEditor<T>(aModel, aConverter);
    }

}
