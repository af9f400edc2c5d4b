package app.dialogs

import android.content.DialogInterface
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity

/**
 * Button callbacks of SimpleDialog's two-button dialogs, by kind. Kind 4: the update-email
 * generic error; its acknowledge button (done) ends the flow as cancelled, dismiss (cancel) only
 * closes the dialog.
 */
class DialogCallback(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            4 -> if (which == DialogInterface.BUTTON_POSITIVE) {
                (target as UpdateEmailCoordinatorActivity).finishWithOutput(UpdateEmailCoordinatorOutput.Cancel)
            }
        }
    }
}
