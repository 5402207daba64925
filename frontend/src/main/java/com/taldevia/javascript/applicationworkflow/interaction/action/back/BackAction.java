/*
 * Declares the back action: a button placed at the top of the form, tied to ButtonKey.BACK and
 * typed ActionType.BACK.
 */
package com.taldevia.javascript.applicationworkflow.interaction.action.back;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.action.ActionType;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

public class BackAction extends Action {

    public BackAction () {
        // Unlike DeleteAction and ValidateAction, no fifth "submit" argument is passed here.
        super(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.BACK, ActionType.BACK);
    }

}
