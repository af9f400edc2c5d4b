@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J1

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * TextUnit's helpers as the shrunk build names them, for Java callers that hold a TextUnit as its
 * packed long: a(x, y) = equality, e(x) = toString, b = the unit types (Unspecified, Sp, Em).
 */
object o_2 {
    @JvmStatic
    fun a(x: Long, y: Long): Boolean = TextUnit(x) == TextUnit(y)

    @JvmStatic
    fun e(x: Long): String = TextUnit(x).toString()

    @JvmField
    val b: Array<p_2> = arrayOf(p_2(TextUnitType.Unspecified), p_2(TextUnitType.Sp), p_2(TextUnitType.Em))
}

/** A TextUnitType as the shrunk build names it (the element type of [o_2.b]). */
class p_2(val type: TextUnitType)
