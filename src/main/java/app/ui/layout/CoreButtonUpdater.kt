package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.PrimaryButton

/**
 * A dialog's or sheet's main button: the app's [PrimaryButton] with [text], calling [onClick].
 */
@Composable
fun CoreButtonUpdater(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    PrimaryButton(text = text, onClick = onClick, modifier = modifier)
}
