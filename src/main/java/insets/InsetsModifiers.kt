package insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Window-inset modifiers for Java callers. */
object InsetsModifiers {
    /** [modifier] padded clear of the navigation bar (a button at the bottom of a screen). */
    @JvmStatic
    fun applyInsetsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
