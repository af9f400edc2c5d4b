package color

import androidx.compose.ui.graphics.Color

/**
 * Shared colour values of the theme classes. [defaultColor] is the brand primary (black) that
 * both colour schemes and the palette start from.
 */
object ColorConstants {
    /** The packed value of Color.Black. */
    @JvmField
    val defaultColor: Long = Color.Black.value.toLong()

    /** Compose stability flag read before a scheme is built; 0 means stable. */
    @JvmField
    val stability: Int = 0

    /** Same flag, read by the palette. */
    @JvmField
    val marker: Int = 0

    /** The packed [color] with its alpha replaced by [alpha] (0..1). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
