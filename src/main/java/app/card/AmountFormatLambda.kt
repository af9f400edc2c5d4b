/*
 * Handles a key press by formatting the stored amount as plain US digits with no grouping and
 * passing that text to appendDigit with decimals hidden; the pressed key itself is not read.
 */
package app.card

import androidx.compose.runtime.MutableState
import app.ui2.appendDigit
import app.ui2.FundsUtils
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class AmountFormatLambda (

    private val amount: Double,
    private val digits: Int,
    private val state: MutableState<String>,
    private val onIsDecimalUsedChange: (Boolean) -> Unit,
    private val onDecimalPlacesChange: (Int) -> Unit,
    private val allowDecimal: Boolean,
    private val onValueChange: (Double) -> Unit
) : (String) -> Unit {
    override fun invoke(key: String) {
        val formatter = NumberFormat.getInstance(Locale.US).apply {
            isGroupingUsed = false
            // Parsing amount.toString() keeps the digits as printed, so 0.1 stays 0.1. With cents,
            // 12.5 prints as "12.50"; without them, 12.0 prints as "12".
            if (FundsUtils.hasNonZeroCents(BigDecimal(amount.toString()))) {
                minimumFractionDigits = 2
            } else {
                maximumFractionDigits = 0
            }
        }
        val amountString = formatter.format(amount)
        appendDigit(
            digits = digits,
            state = state,
            onIsDecimalUsedChange = onIsDecimalUsedChange,
            onDecimalPlacesChange = onDecimalPlacesChange,
            allowDecimal = allowDecimal,
            onValueChange = onValueChange,
            s = amountString,
            showDecimals = false
        )
    }
}
