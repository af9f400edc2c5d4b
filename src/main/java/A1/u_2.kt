package A1

import androidx.compose.ui.text.font.FontWeight

/**
 * R8 name of Compose's FontWeight constants. i = the ninth weight field in declaration order
 * (W100..W900), so W900 (guess, see shortened-names.tsv).
 */
object u_2 {
    @JvmField
    val i: FontWeight = FontWeight.W900
}
