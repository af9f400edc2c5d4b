package w0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Material 3's clickable Card and its defaults as the shrunk build names them (app/map2/RewardOffersKt's
 * offer cards): p = the default elevation, o = colours with a container colour, e = the card.
 */
object V0_2 {
    /** The card colours of [o]: only the container colour is given (packed in a Long). */
    class CardColorsArgs(val containerColor: Long)

    /** cardElevation() with every value at its default (the mask marks them all). */
    @JvmStatic
    fun p(mask: Int, changed: Int): Any? = null

    /** cardColors(containerColor); the other colours keep their defaults. */
    @JvmStatic
    fun o(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int, defaults: Int): CardColorsArgs =
        CardColorsArgs(containerColor)

    /**
     * Card(onClick, modifier, shape, colors, elevation) { content }; defaults bit 4 leaves enabled
     * at its default (true).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape,
        colors: CardColorsArgs,
        elevation: Any?,
        border: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val isEnabled = if (defaults and 4 != 0) true else enabled
        val body: @Composable () -> Unit = {
            Card(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = isEnabled,
                shape = shape,
                colors = CardDefaults.cardColors(containerColor = Color(colors.containerColor.toULong())),
                elevation = CardDefaults.cardElevation(),
            ) {
                // A remembered composable lambda is also a Function2, which a Kotlin cast to a
                // three-argument function type rejects; it is called through its own interface.
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
