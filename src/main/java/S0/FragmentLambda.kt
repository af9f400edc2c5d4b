package S0

import androidx.compose.ui.geometry.Offset

/**
 * Offset (androidx.compose.ui.geometry) operations in the form Java callers use
 * (app/scroll/MouseWheelScrollDelta): an Offset travels packed in a Long, and Offset's own
 * operators are inline-class members that Java can't call.
 */
object FragmentLambda {
    /** The sum of two packed offsets, packed. */
    @JvmStatic
    fun plus(a: Long, b: Long): Long = pack(unpack(a) + unpack(b))

    /** Whether two packed offsets are the same Offset. */
    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = unpack(a) == unpack(b)

    /** Offset.toString() of a packed offset. */
    @JvmStatic
    fun asString(a: Long): String = unpack(a).toString()

    private fun pack(offset: Offset): Long =
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

    private fun unpack(packed: Long): Offset =
        Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
