/*
 * Shows a drop-down whose selected value is bound to a caller's ObjectModel and whose options are
 * produced by a provider applying a filter. Labels come from a renderer built on the displayer.
 * Reads and writes of the selection go through an adapter model. The option list is rebuilt from
 * the provider each time it is read. Exceptions from the caller's model or from the provider are
 * printed rather than propagated.
 */
package com.taldevia.javascript.applicationuireact.component.selection;

import com.taldevia.javascript.applicationui.component.model.ObjectModel;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.javascript.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.javascript.applicationuireact.component.react.DropDownChoice;
import com.taldevia.javascript.applicationuireact.visualization.component.select.model.ReactModel;

import java.util.List;

public class DropdownChoiceSelector<CHOICE> extends DropDownChoice<CHOICE> {

    private final IChoiceProvider<CHOICE> provider;
    private final IChoiceFilter<CHOICE> filter;
    private final IChoiceDisplayer<CHOICE> displayer;
    private final boolean autoSubmit;

    public DropdownChoiceSelector(String aComponentId, IChoiceProvider<CHOICE> aProvider, IChoiceFilter<CHOICE> aFilter, IChoiceDisplayer<CHOICE> aDisplayer, ObjectModel<CHOICE> aModel, boolean isAutoSubmit) {
        super(aComponentId);
        this.provider = aProvider;
        this.filter = aFilter;
        this.displayer = aDisplayer;
        this.autoSubmit = isAutoSubmit;
        // Option labels come from the displayer, wrapped so the React drop-down can use it.
        this.setChoiceRenderer(new ReactChoiceRenderer<>(displayer));
        // Adapter over the caller's model: a failing read prints the exception and yields null (no
        // selection), and a failing write is printed and dropped.
        this.setModel(new ReactModel<CHOICE>() {
            @Override
            public CHOICE getObject() {
                try {
                    return aModel.getObject();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void setObject(CHOICE aChoice) {
                try {
                    aModel.setObject(aChoice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (autoSubmit) {

        }
    }

    @Override
    public ReactModel<? extends List<? extends CHOICE>> getChoicesModel() {
        // A new model is created on every call, and its getObject calls buildChoices each time.
        // The options therefore follow the provider and filter state at the moment of reading
        // instead of a cached list.
        return new ReactModel<List<? extends CHOICE>>() {
            @Override
            public List<? extends CHOICE> getObject() {
                try {
                    return provider.buildChoices(filter);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A provider failure yields null instead of a list.
                    return null;
                }
            }

            @Override
            public void setObject(List<? extends CHOICE> aValue) {
            }
        };
    }
}
