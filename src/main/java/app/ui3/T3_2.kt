package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The text composables of this package in the compiled call form of the decompiled composables
 * (composer, changed bits and defaults mask last; mask 2 = modifier, 4 = colour not given; the colour
 * comes as Color or its packed Long; the other slots are the text's unused defaults).
 */
object T3_2 {
    /** BodyText(text, modifier, color). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(
        text: String, modifier: Modifier?, color: Any?, p3: Any?, p4: Int, p5: Int, p6: Any?, p7: Any?, p8: Any?, p9: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = runText(composer, defaults, modifier, color) { m, c -> BodyText(text = text, modifier = m, color = c) }

    @Suppress("UNCHECKED_CAST")
    private fun runText(composer: Composer, defaults: Int, modifier: Modifier?, color: Any?, text: @Composable (Modifier, Color) -> Unit) {
        val m = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
        val c = when {
            defaults and 4 != 0 -> Color.Unspecified
            color is Color -> color
            color is Long -> Color(color.toULong())
            else -> Color.Unspecified
        }
        val content: @Composable () -> Unit = { text(m, c) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
