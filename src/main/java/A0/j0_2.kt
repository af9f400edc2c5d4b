package A0

import androidx.compose.ui.text.input.OffsetMapping

/**
 * The offset mapping of the card-number field (SdkAdapter type 0): digits grouped in fours, one
 * space between groups; [a] is the number of digits and [b] the length of the grouped text.
 */
class j0_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int =
        (if (offset <= 0) 0 else offset + (offset - 1) / 4).coerceAtMost(b)

    override fun transformedToOriginal(offset: Int): Int = (offset - offset / 5).coerceIn(0, a)
}
