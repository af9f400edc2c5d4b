package app.card

import androidx.compose.runtime.MutableState
import components.appendDigit
import components.hasNonZeroCents
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class AmountFormatLambda (

    private val amount: Double,
    private val digits: Int,
    private val includeDecimals: MutableState<String>,
    private val onAmountChange: (Double) -> Unit,
    private val numberFormat: (Int) -> Unit,
    private val initDecimal: Boolean,
    private val onToast: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(key: String) {
        // Locale.US fixes "." as separator and grouping is off, so no ","; the two-place minimum
        // pads 1234.5 to "1234.50". The passed key is ignored.
        val formatter = NumberFormat.getInstance(Locale.US).apply {
            isGroupingUsed = false
            if (BigDecimal(amount.toString()).hasNonZeroCents()) {
                minimumFractionDigits = 2
            } else {
                maximumFractionDigits = 0
            }
        }
        val amountString = formatter.format(amount)
        appendDigit(
            digits = digits,
            includeDecimals = includeDecimals,
            onAmountChange = onAmountChange,
            numberFormat = numberFormat,
            initDecimal = initDecimal,
            onToast = onToast,
            key = amountString,
            false
        )
    }
}
