package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import app.map.ui.mapAreaModifier

/**
 * Confetti of [color] falling behind the content (ConfettiEffect): the app's own confetti
 * animation, app.map.ui.mapAreaModifier (batches of particles sized to the area, stepped every
 * frame, a second batch after three seconds).
 */
fun Modifier.confetti(color: Color): Modifier = composed(factory = mapAreaModifier(color))
