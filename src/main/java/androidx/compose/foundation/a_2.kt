package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The background modifier of this package (Background.kt) as the shrunk build names it.
 */
object a_2 {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
}
