package app.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import app.ime.KeyboardState

/**
 * The keyboard's state, read from the IME window insets: shown while they take any height at the
 * bottom of the window. The value changes as the keyboard opens and closes.
 */
@Composable
fun rememberKeyboardState(): State<KeyboardState> {
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    return rememberUpdatedState(if (imeBottom > 0) KeyboardState.Shown else KeyboardState.Hidden)
}
