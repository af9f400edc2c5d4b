package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The padding modifiers of this package (Padding.kt) as the shrunk build names them. Dp arguments come
 * as plain Float values; a mask bit set means "use the default" (0.dp).
 */
object a_2 {
    /** padding(all). */
    @JvmStatic
    fun l(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical); bit 0 of mask leaves horizontal out, bit 1 vertical. */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
    )

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(start, top, end, bottom); bits 0..3 of mask leave start, top, end, bottom out. */
    @JvmStatic
    fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp,
        bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
    )

    /** padding(all), dp given as a whole number. */
    @JvmStatic
    fun l(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical), dp given as whole numbers. */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Int, vertical: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(horizontal, vertical) with defaults, as `n`; bit 0 of mask leaves horizontal out, bit 1 vertical. */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = n(modifier, horizontal, vertical, mask)
}
