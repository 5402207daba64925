/*
 * Declares the delete action: a button at the bottom of the form, tied to ButtonKey.DELETE and
 * typed ActionType.DELETE.
 */
package com.taldevia.javascript.applicationworkflow.interaction.action.del;

import com.taldevia.javascript.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.javascript.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.javascript.applicationworkflow.interaction.action.Action;
import com.taldevia.javascript.applicationworkflow.interaction.action.ActionType;
import com.taldevia.javascript.applicationworkflow.interaction.button.ButtonKey;

public class DeleteAction extends Action {

    public DeleteAction () {
        // The extra "submit" argument selects the five-argument Action constructor, while
        // BackAction and CancelAction use the four-argument one.
        super(InteractionComponentType.BUTTON, InteractionPosition.FORM_BOTTOM, ButtonKey.DELETE, ActionType.DELETE, "submit");
    }

}
