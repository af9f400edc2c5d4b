package units

import androidx.compose.ui.unit.IntSize

/** An IntSize from its packed form (width in the high 32 bits, height in the low 32 bits). */
fun IntSizeValue(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
