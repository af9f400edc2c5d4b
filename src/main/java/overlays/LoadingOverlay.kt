/*
 * Draws a layer that blocks input while work runs. It is meant to be placed last in a Box so it
 * covers the content drawn before it, as the passcode settings screen does.
 */
package overlays

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** While [isVisible], a dimmed layer with a progress indicator that takes every tap. */
@Composable
fun LoadingOverlay(isVisible: Boolean, modifier: Modifier = Modifier) {
    // When hidden it emits nothing, so it takes no space and does not block taps.
    if (!isVisible) return
    // The clickable has an empty handler and no indication, so it swallows taps meant for the
    // content below without showing a ripple.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
