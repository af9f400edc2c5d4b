package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The size modifiers of this package (Size.kt) as the shrunk build names them. Dp arguments come as
 * plain Float values, as the callers hold them; a mask bit set means "use the default".
 */
object c_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxSize(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(dp). */
    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** width(dp). */
    @JvmStatic
    fun p(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** size(dp). */
    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** heightIn(min, max); bit 0 of mask leaves min out, bit 1 max. */
    @JvmStatic
    fun g(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
        min = if (mask and 1 != 0) Dp.Unspecified else min.dp,
        max = if (mask and 2 != 0) Dp.Unspecified else max.dp,
    )

    /** wrapContentHeight() with its defaults (the callers pass mask 3). */
    @JvmStatic
    fun t(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentHeight()

    /** height(dp), dp given as a whole number. */
    @JvmStatic
    fun e(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** width(dp), dp given as a whole number. */
    @JvmStatic
    fun p(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    /** size(dp), dp given as a whole number. */
    @JvmStatic
    fun l(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
}
