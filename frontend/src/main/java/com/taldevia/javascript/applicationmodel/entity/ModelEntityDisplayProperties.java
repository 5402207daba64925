package com.taldevia.javascript.applicationmodel.entity;

import com.taldevia.javascript.applicationmetamodel.model.entity.ListType;

/**
 * The display pattern is a JavaScript expression over the entity's data; the list type is never
 * read from the model, so it stays null.
 */
public class ModelEntityDisplayProperties {

    private String displayPattern;

    private String label;

    private String pluralLabel;

    private ListType listType;

    public String getDisplayPattern() {
        return displayPattern;
    }

    public void setDisplayPattern(String displayPattern) {
        this.displayPattern = displayPattern;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPluralLabel() {
        return pluralLabel;
    }

    public void setPluralLabel(String pluralLabel) {
        this.pluralLabel = pluralLabel;
    }

    public ListType getListType() {
        return listType;
    }

}
