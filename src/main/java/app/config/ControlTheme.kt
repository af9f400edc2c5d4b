/*
 * Derives the disabled-control colours from the current Material colour scheme, so they follow the
 * theme in use.
 */
package app.config

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Colours of disabled controls, from the current colour scheme (Material's 12% / 38% onSurface). */
object ControlTheme {
    class Colors(val disabledContainer: Color, val disabledContent: Color)

    val colors: Colors
        /**
         * A new Colors is built on each read from onSurface at lowered alpha, so a change of
         * colour scheme shows at the next read.
         */
        @Composable @ReadOnlyComposable get() = Colors(
            disabledContainer = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
            disabledContent = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        )
}
