package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Colour conversions between Compose's packed colours and Android's ARGB ints. */
object ColorUtils {
    /** The ARGB int of a Compose colour given as its packed value (Color.value). */
    @JvmStatic
    fun fromLong(packed: Long): Int = Color(packed.toULong()).toArgb()
}
