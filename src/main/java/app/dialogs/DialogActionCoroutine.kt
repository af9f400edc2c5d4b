package app.dialogs

import androidx.lifecycle.withCreated
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that applies one of the dialog's two button actions, chosen by isPositive.
 */
internal class DialogActionCoroutine(
    val dialog: SimpleDialog,
    val isPositive: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Runs the action once the dialog has reached at least the CREATED state.
        this.dialog.lifecycle.withCreated {
            val action = if (this.isPositive) this.dialog.positiveAction else this.dialog.negativeAction
            action?.invoke()
            // Dismisses even when the chosen action is null, so either button closes the dialog.
            this.dialog.dismiss()
        }
    }
}
