/*
 * Adds a preset pill amount to the shared amount text by passing its digits to appendDigit with
 * decimals hidden. minDigits chooses which of the first three pillValues entries is used, and the
 * pressed key is ignored.
 */
package app.card

import androidx.compose.runtime.MutableState
import app.ui2.appendDigit
import kotlinx.collections.immutable.ImmutableList

class PillValueLambda(
    private val pillValues: ImmutableList<Int>,
    private val digits: Int,
    private val state: MutableState<String>,
    private val onIsDecimalUsedChange: (Boolean) -> Unit,
    private val onDecimalPlacesChange: (Int) -> Unit,
    private val allowDecimal: Boolean,
    private val onValueChange: (Double) -> Unit,
    private val minDigits: Int
) : (String) -> Unit {
    override fun invoke(key: String) {
        // minDigits 0 and 1 take entries 0 and 1; any other value, negative ones included, takes
        // entry 2. pillValues therefore needs at least three elements, or get throws
        // IndexOutOfBoundsException. For example, pills [10, 20, 50] with minDigits 5 append "50".
        when (minDigits) {
            0 -> {
                // toString on the Int gives plain digits with no grouping or fraction, so 100
                // becomes "100".
                val pillValue = pillValues.get(0).toInt().toString()
                appendDigit(
                    digits = digits,
                    state = state,
                    onIsDecimalUsedChange = onIsDecimalUsedChange,
                    onDecimalPlacesChange = onDecimalPlacesChange,
                    allowDecimal = allowDecimal,
                    onValueChange = onValueChange,
                    s = pillValue,
                    showDecimals = false
                )
            }
            1 -> {
                val pillValue = pillValues.get(1).toInt().toString()
                appendDigit(
                    digits = digits,
                    state = state,
                    onIsDecimalUsedChange = onIsDecimalUsedChange,
                    onDecimalPlacesChange = onDecimalPlacesChange,
                    allowDecimal = allowDecimal,
                    onValueChange = onValueChange,
                    s = pillValue,
                    showDecimals = false
                )
            }
            else -> {
                val pillValue = pillValues.get(2).toInt().toString()
                appendDigit(
                    digits = digits,
                    state = state,
                    onIsDecimalUsedChange = onIsDecimalUsedChange,
                    onDecimalPlacesChange = onDecimalPlacesChange,
                    allowDecimal = allowDecimal,
                    onValueChange = onValueChange,
                    s = pillValue,
                    showDecimals = false
                )
            }
        }
    }
}
