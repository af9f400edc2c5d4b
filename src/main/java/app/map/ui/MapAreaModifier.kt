/*
 * Builds a modifier that runs a confetti animation behind its content. It remembers the drawing
 * area, confetti list, elapsed time, spawn flag and last frame time, and shares them among three
 * callbacks. The size listener seeds the first batch, the frame loop advances and culls particles,
 * and drawBehind paints them.
 */
package app.map.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import app.particle.ParticleShape

internal fun mapAreaModifier(confettiColor: Color): @Composable Modifier.() -> Modifier = {
    val drawArea = remember { mutableStateOf(Rect.Zero) }
    val confettiState = remember { mutableStateOf(ConfettiState(emptyList(), confettiColor, ParticleShape.Default)) }
    val elapsedTime = remember { mutableLongStateOf(0L) }
    val spawned = remember { mutableStateOf(false) }
    val lastFrameTime = remember { mutableLongStateOf(-1L) }
    LaunchedEffect(Unit) {
        // Advances the confetti once per frame.
        while (true) {
            // A new animator is built each frame, but it reads and writes the same remembered
            // states, so timing carries over between frames.
            withFrameMillis(AreaAnimator(drawArea, lastFrameTime, elapsedTime, spawned, confettiState))
        }
    }
    onSizeChanged(remember { LocationStateUpdater(drawArea, confettiState, 0) })
        .drawBehind(remember { StateSetter(confettiState, 1) })
}
