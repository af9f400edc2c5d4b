/*
 * Provides two Compose building blocks: a 32dp button whose accent ring pulses outwards and fades
 * while loading, and a centered rounded chip of text. TextButton converts its dp sizes to pixels
 * once per composition and drives the pulse from an infinite transition. It draws the ring on a
 * canvas behind the button, while InfoText only nests layout and styling.
 */
package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.palette
import app.config.ControlTheme
import androidx.compose.foundation.Canvas as ProgressCanvas
import app.ui.style.DefaultStyles

@Composable
fun TextButton(
    text: String,
    @DrawableRes icon: Int?,
    loading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val density = LocalDensity.current
    // Pixel values are needed because DrawScope works in pixels, so the stroke is 6dp and the ring
    // is 38dp across at any density.
    val strokeWidth = with(density) { 6.dp.toPx() }
    val ringSize = with(density) { 38.dp.toPx() }
    // The transition is always composed, but animateFloat runs only in the loading branch, so
    // clearing loading drops the animation and setting it again restarts the pulse from 0.
    val infiniteTransition = rememberInfiniteTransition()
    // While loading, the ring pulses outwards by up to one stroke width.
    val pulse: State<Float> = if (loading) {
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = strokeWidth,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 500, easing = LinearEasing),
                RepeatMode.Restart,
            ),
        )
    } else {
        // A constant State of 0 lets the canvas read pulse the same way, giving a still ring of
        // radius 19dp at full alpha.
        rememberUpdatedState(0f)
    }
    val ringColor = AppTheme.palette.accent
    Box(
        modifier = modifier.padding(6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The canvas takes the Box size set by the 32dp button, and the 19dp ring radius exceeds
        // the 16dp half-width, so the ring surrounds the button. Reading pulse.value only while
        // drawing makes each animation frame redraw without recomposing.
        ProgressCanvas(modifier = Modifier.matchParentSize()) {
            // Radius grows as alpha falls, reaching zero alpha at full pulse. For example, at half
            // a stroke width (3dp) the radius is 22dp and the alpha is 0.5.
            drawCircle(
                color = ringColor,
                radius = ringSize / 2 + pulse.value,
                alpha = 1f - pulse.value / strokeWidth,
                style = Stroke(width = strokeWidth),
            )
        }
        // The fixed 32dp size keeps the button inside the ring, and disabled colors come from
        // ControlTheme rather than the palette.
        Button(
            onClick = onClick,
            modifier = Modifier.size(32.dp),
            enabled = enabled,
            shape = DefaultStyles.buttonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.palette.buttonContainer,
                contentColor = AppTheme.palette.content,
                disabledContainerColor = ControlTheme.colors.disabledContainer,
                disabledContentColor = ControlTheme.colors.disabledContent,
            ),
            content = {
                TextHorizontal(
                    DefaultStyles.buttonTextStyle,
                    text = text,
                    icon = icon,
                )
            },
        )
    }
}
@Composable
fun InfoText(text: String) {
    // The full-width row with 16dp side padding centers the chip, so the chip only grows as wide
    // as its text needs.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier = Modifier
                .background(AppTheme.palette.chipBackground, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Padding inside the background gives the chip its 8dp horizontal and 4dp vertical
            // inset around the text.
            AppText(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = AppTheme.palette.content,
                textAlign = TextAlign.Center,
            )
        }
    }
}
