package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Builds the app's Compose text styles from Java, which cannot call TextStyle's constructor (its
 * colour and sizes are inline classes). The arguments are the ones the typography classes pass:
 * the packed colour, font size, weight, family, letter spacing, text align (1 left, 2 right,
 * 3 center, 4 justify, 5 start, 6 end) and line height, then the mask of the ones left at their
 * default. A set bit means "default", in TextStyle's parameter order: color 0, fontSize 1,
 * fontWeight 2, fontFamily 5, letterSpacing 7, textAlign 15, lineHeight 17. Sizes are packed
 * TextUnit values, as androidx.compose.ui.unit.TextUnitKt.getSp gives them to Java.
 */
object TextStyle2 {

    @JvmStatic
    fun create(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: Int,
        lineHeight: Long,
        mask: Int,
    ): TextStyle {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return TextStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(1)) unpack(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            fontFamily = if (given(5)) fontFamily else null,
            letterSpacing = if (given(7)) unpack(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (given(15) && textAlign in 1..6) TextAlign.values()[textAlign - 1] else TextAlign.Unspecified,
            lineHeight = if (given(17)) unpack(lineHeight) else TextUnit.Unspecified,
        )
    }

    /** A packed TextUnit: its type in bits 32-39 (1 sp, 2 em, 0 unspecified), its value's float bits below. */
    private fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when ((packed ushr 32) and 0xFF) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
