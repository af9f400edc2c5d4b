package ui

import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.alleria.androidextensions.api.util.DialogContent
import components.ConfirmationDialog
import components.dialogContentMessage
import components.dialogContentTitle

/** The title of [content] as text, resolved with [context]; empty when it has none. */
fun resolveTitle(content: DialogContent, context: Context): String = content.dialogContentTitle(context)

/** The message of [content] as text, resolved with [context]; empty when it has none. */
fun resolveMessage(content: DialogContent, context: Context): String = content.dialogContentMessage(context)

/**
 * An error dialog with [title], [message] and one OK button, kept clear of [windowInsets]. The
 * button and a dismissal outside the dialog both call [onDismiss].
 */
@Composable
fun ErrorDialog(
    title: String,
    message: String,
    windowInsets: WindowInsets,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        ConfirmationDialog(
            title = title,
            message = message,
            message2 = null,
            message2Bold = false,
            positiveButtonText = stringResource(android.R.string.ok),
            negativeButtonText = null,
            tertiaryButtonText = null,
            tertiaryButtonLabel = null,
            onPositiveClick = onDismiss,
            onNegativeClick = onDismiss,
            onTertiaryClick = null,
            isPositiveButtonDestructive = false,
            overrideTextCase = false,
            modifier = Modifier.windowInsetsPadding(windowInsets),
        )
    }
}
