package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * RoundedCornerShape factories in the form Java callers use (app/ui/style/DefaultStyles): the Dp
 * overloads of RoundedCornerShapeKt are name-mangled and can't be called from Java.
 */
object AlignmentCompanionAlt {
    /** All four corners at [percent] percent of the shorter side. */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** All four corners at [size] dp. */
    @JvmStatic
    fun roundedDp(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /**
     * Each corner at its dp value; a corner whose bit is set in [defaults] (bit 0 topStart, 1
     * topEnd, 2 bottomEnd, 3 bottomStart) takes RoundedCornerShape's default of 0dp instead.
     */
    @JvmStatic
    fun roundedDefault(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(
            topStart = if (defaults and 1 != 0) 0.dp else topStart.dp,
            topEnd = if (defaults and 2 != 0) 0.dp else topEnd.dp,
            bottomEnd = if (defaults and 4 != 0) 0.dp else bottomEnd.dp,
            bottomStart = if (defaults and 8 != 0) 0.dp else bottomStart.dp,
        )
}
