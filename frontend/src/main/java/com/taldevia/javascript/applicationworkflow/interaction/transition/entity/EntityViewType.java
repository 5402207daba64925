/*
 * Enumerates the six kinds of entity view and turns a kind plus entity name into a view identifier
 * or a display label. Identifiers follow "view.<entity>.<kind>" in lower case, with a child field
 * inserted before the kind for the field-scoped forms; the dispatching build methods pick the
 * per-kind helper by identity comparison and throw for any kind they do not handle.
 */
package com.taldevia.javascript.applicationworkflow.interaction.transition.entity;

import com.taldevia.javascript.util.enums.JSEnum;

public class EntityViewType extends JSEnum {
    public static final EntityViewType LIST       = new EntityViewType("LIST");
    public static final EntityViewType CREATE     = new EntityViewType("CREATE");
    public static final EntityViewType DELETE     = new EntityViewType("DELETE");
    public static final EntityViewType DISPLAY    = new EntityViewType("DISPLAY");
    public static final EntityViewType FILEDETAIL = new EntityViewType("FILEDETAIL");
    public static final EntityViewType EDIT       = new EntityViewType("EDIT");

    /**
     * Private, so these six constants are the only instances and the == checks in the build
     * methods are reliable.
     */
    private EntityViewType(final String aName){
        super(aName);
    }
    
    /**
     * Every kind except LIST uses the singular label; LIST uses the plural one, e.g. (CREATE,
     * "Invoice", "Invoices") gives "Add a Invoice" and (LIST, ...) gives "Invoices".
     */
    public static String buildLabel(final EntityViewType aTransitionType, final String anEntityLabel, final String anEntityPluralLabel) throws Exception {
        if (aTransitionType == CREATE){
            return createLabel(anEntityLabel);
        } else if (aTransitionType == DELETE) {
            return deleteLabel(anEntityLabel);
        } else if (aTransitionType == DISPLAY) {
            return displayLabel(anEntityLabel);
        } else if (aTransitionType == FILEDETAIL) {
            return fileDataDetailLabel(anEntityLabel);
        } else if (aTransitionType == EDIT) {
            return editLabel(anEntityLabel);
        } else if (aTransitionType == LIST) {
            return listLabel(anEntityPluralLabel);
        } else {
            // Reached for a null type, whose message then reads "Unhandled transition type(null)".
            throw new Exception("Unhandled transition type(" + aTransitionType + ")");
        }
    }

    /**
     * Lower-cases the entity name, so "Invoice" and "INVOICE" yield the same identifier; for
     * DISPLAY this gives "view.invoice.display".
     */
    public static String buildIdentifier(final EntityViewType aTransitionType, final String anEntityName) throws Exception {
        if (aTransitionType == CREATE){
            return create(anEntityName);
        } else if (aTransitionType == DELETE) {
            return delete(anEntityName);
        } else if (aTransitionType == DISPLAY) {
            return display(anEntityName);
        } else if (aTransitionType == FILEDETAIL) {
            return fileDataDetail(anEntityName);
        } else if (aTransitionType == EDIT) {
            return edit(anEntityName);
        } else if (aTransitionType == LIST) {
            return list(anEntityName);
        } else {
            throw new Exception("Unhandled transition type(" + aTransitionType + ")");
        }
    }

    /**
     * Only CREATE and LIST have field-scoped identifiers; DELETE, DISPLAY, FILEDETAIL and EDIT all
     * throw.
     */
    public static String buildIdentifier(
        final EntityViewType aTransitionType,
        final String         anEntityName,
        final String         aChildFieldName
    ) throws Exception {
        if (aTransitionType == CREATE){
            return create(anEntityName, aChildFieldName);
        } else if (aTransitionType == LIST) {
            return list(anEntityName, aChildFieldName);
        } else {
            throw new Exception("Unhandled transition type(" + aTransitionType + ")");
        }
    }

    public static String delete(
        final String anEntityName
    ) {
        // A null entity name fails at toLowerCase here and in every identifier helper below.
        return "view." + anEntityName.toLowerCase() + '.' + 
               DELETE.name().toLowerCase();
    }

    public static String list(
        final String anEntityName,
        final String aChildFieldName
    ) {
        // The child field sits between entity and kind: ("Invoice", "Lines") gives
        // "view.invoice.lines.list".
        return "view." + anEntityName.toLowerCase()      + '.' + 
                         aChildFieldName.toLowerCase()   + '.' +
               LIST.name().toLowerCase();
    }

    public static String list(
        final String anEntityName
    ) {
        return "view." + anEntityName.toLowerCase() + '.' + 
               LIST.name().toLowerCase();
    }
    
    /**
     * Builds exactly the same string as list with two arguments.
     */
    public static String childList(
        final String anEntityName,
        final String aChildFieldName
    ) {
        return "view." + anEntityName.toLowerCase()    + '.' +
                         aChildFieldName.toLowerCase() + '.' +
               LIST.name().toLowerCase();
    }
    
    public static String create(
        final String anEntityName
    ) {
        return "view." + anEntityName.toLowerCase() + '.' + 
               CREATE.name().toLowerCase();
    }

    public static String create(
        final String anEntityName,
        final String aChildFieldName
    ) {
        // ("Invoice", "Lines") gives "view.invoice.lines.create".
        return "view."                 + anEntityName.toLowerCase()    + '.' +
                                         aChildFieldName.toLowerCase() + '.' +
               CREATE.name().toLowerCase();
    }

    public static String edit(
        final String anEntityName
    ) {
        return "view." + anEntityName.toLowerCase() + '.' + 
               EDIT.name().toLowerCase();
    }
    
    public static String display(
        final String anEntityName
    ) {
        return "view." + anEntityName.toLowerCase() + '.' + 
               DISPLAY.name().toLowerCase();
    }
    
    public static String fileDataDetail(
        final String anEntityName
    ) {
        // Uses the DISPLAY name, not FILEDETAIL, with a fixed suffix: "Invoice" gives
        // "view.invoice.display.filedatadetails".
        return "view." + anEntityName.toLowerCase() + '.' + 
               DISPLAY.name().toLowerCase()         + ".filedatadetails";
    }
    
    public static String deleteLabel(
        final String anEntityName
    ) {
        return "Delete this " + anEntityName;
    }
    
    /**
     * Returns its argument unchanged; buildLabel passes the plural label here.
     */
    public static String listLabel(
        final String anEntityName
    ) {
        return anEntityName;
    }
    
    public static String createLabel(
        final String anEntityName
    ) {
        return "Add a " + anEntityName;
    }
    
    public static String editLabel(
        final String anEntityName
    ) {
        return "Edit this " + anEntityName;
    }
    
    public static String displayLabel(
        final String anEntityName
    ) {
        return "Details of this " + anEntityName;

    }
    /**
     * Ignores the entity name and always returns the same text.
     */
    public static String fileDataDetailLabel(
            final String anEntityName
        ) {
            return "Details";

        }
}
