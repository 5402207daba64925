/*
 * Declares the cancel action: a button placed at the bottom of the form, tied to ButtonKey.CANCEL
 * and typed ActionType.CANCEL.
 */
package com.taldevia.javascript.applicationworkflow.interaction.action.cancel;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.action.ActionType;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

public class CancelAction extends Action {

    public CancelAction () {
        // Same bottom position as DeleteAction and ValidateAction, but without their fifth
        // "submit" argument.
        super(InteractionComponentType.BUTTON, InteractionPosition.FORM_BOTTOM, ButtonKey.CANCEL, ActionType.CANCEL);
    }

}
