package util

import java.text.DecimalFormat

/** Formats a percentage for display: 5.0 gives "5%", 12.5 gives "12.5%". */
object PercentFormatter {
    @JvmStatic
    fun format(percent: Double): String = DecimalFormat("#.##").format(percent) + "%"
}
