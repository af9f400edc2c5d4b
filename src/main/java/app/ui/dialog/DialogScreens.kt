/*
 * Builds a one-button confirmation dialog in Compose. The caller's texts fill the scaffold body, a
 * shared padded card fills the icon slot, and the footer holds a single full-width button.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.ComposeCards
import app.ui.layout.CoreButtonUpdater
import app.ui.layout.IconResources
import app.ui.scaffold.DialogScaffold
import app.ui.theme.AppTheme

@Composable
fun showConfirmationDialog(title: String?, viewHeader: String, message1: String, message2: String, primaryButtonText: String, onPrimaryButtonClick: () -> Unit) {
    DialogScaffold(
        style = AppTheme.styles.dialog,
        content = { SingleOptionSelectionSheet(title, viewHeader, message1, message2) },
        icon = dialogContentLambda,
        footer = {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // On press, this only calls onPrimaryButtonClick; closing the dialog is left to
                // that callback.
                CoreButtonUpdater(primaryButtonText) { onPrimaryButtonClick() }
            }
        },
    )
}

/**
 * This is a top-level value, so every dialog built here uses the same icon content: a card padded
 * 16dp around IconResources with its fixed argument.
 */
val dialogContentLambda: @Composable () -> Unit = {
    ComposeCards(
        modifier = Modifier.padding(16.dp),
        content = { IconResources("Optional") }
    )
}
