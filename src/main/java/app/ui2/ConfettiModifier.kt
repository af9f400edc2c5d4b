package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import kotlin.random.Random

/** One confetti piece, in fractions of the drawing area and of one fall. */
private class ConfettiPiece(
    val x: Float,
    val startY: Float,
    val speed: Float,
    val width: Float,
    val height: Float,
    val spin: Float,
    val alpha: Float,
)

/** Number of pieces that fall at once. */
private const val PIECE_COUNT = 80

/**
 * Draws [PIECE_COUNT] small rectangles of [color] that fall and spin behind the content, over
 * and over. Each piece keeps its column, size, speed and shade for the life of the composition.
 */
fun Modifier.confetti(color: Color): Modifier = composed {
    val pieces = remember {
        val random = Random(System.nanoTime())
        List(PIECE_COUNT) {
            ConfettiPiece(
                x = random.nextFloat(),
                startY = random.nextFloat(),
                speed = 0.6f + random.nextFloat() * 0.8f,
                width = 6f + random.nextFloat() * 8f,
                height = 10f + random.nextFloat() * 10f,
                spin = 180f + random.nextFloat() * 540f,
                alpha = 0.5f + random.nextFloat() * 0.5f,
            )
        }
    }
    val progress by rememberInfiniteTransition(label = "confetti").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 4000, easing = LinearEasing), RepeatMode.Restart),
        label = "confettiFall",
    )
    drawBehind {
        pieces.forEach { piece ->
            // Pieces wrap around: one leaving the bottom comes back in at the top.
            val y = ((piece.startY + progress * piece.speed) % 1f) * size.height
            val topLeft = Offset(piece.x * size.width, y)
            rotate(degrees = progress * piece.spin, pivot = topLeft) {
                drawRect(
                    color = color.copy(alpha = piece.alpha),
                    topLeft = topLeft,
                    size = Size(piece.width, piece.height),
                )
            }
        }
    }
}
