/*
 * Declares the validate action: a button at the bottom of the form, tied to ButtonKey.VALIDATE and
 * typed ActionType.VALIDATE.
 */
package com.taldevia.javascript.applicationworkflow.interaction.action.validate;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.action.ActionType;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

public class ValidateAction extends Action {

    public ValidateAction () {
        // Passes "submit" as a fifth argument, as DeleteAction does, which BackAction and
        // CancelAction leave out.
        super(InteractionComponentType.BUTTON, InteractionPosition.FORM_BOTTOM, ButtonKey.VALIDATE, ActionType.VALIDATE, "submit");
    }

}
