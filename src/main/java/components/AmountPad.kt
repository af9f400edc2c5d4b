package components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.card.InputError
import com.alleria.uberprocard.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale

// The amount entry pieces app.card.amountField (AmountInputKt) names in this package
// (build/shortened-names.tsv): they hand on to app.ui2's decimal pad and Compose.

/**
 * app.ui2.DecimalPad under the parameter names amountField uses (same order). The pad's preset
 * pills come as whole amounts; a rejected key reaches [onToast] as the text to show ("" for
 * backspace on a single digit, which only shakes).
 */
@Composable
fun DecimalPad(
    initialString: String,
    amount: Double,
    onAmountChange: (Double) -> Unit,
    initDecimal: Boolean,
    onUpdateDecimal: (Boolean) -> Unit,
    digits: Int,
    numberFormat: (Int) -> Unit,
    maxTransferAmount: Double,
    initDecimals: Boolean,
    pillValues: ImmutableList<Int>,
    onToast: (String) -> Unit,
    decimalPadModifier: Modifier,
    horizontalDecimalPadWeight: Boolean,
) {
    val exceedsLimit = stringResource(R.string.amount_pad_exceeds_limit)
    val invalidNumber = stringResource(R.string.amount_pad_invalid_number)
    app.ui2.DecimalPad(
        initialString,
        amount,
        onAmountChange,
        initDecimal,
        onUpdateDecimal,
        digits,
        numberFormat,
        maxTransferAmount,
        initDecimals,
        pillValues.map { it.toString() }.toImmutableList(),
        { error: InputError ->
            onToast(
                when (error) {
                    InputError.EXCEEDS_LIMIT -> exceedsLimit
                    InputError.INVALID_NUMBER -> invalidNumber
                    InputError.BACKSPACE_ON_ZERO -> ""
                }
            )
        },
        decimalPadModifier,
        horizontalDecimalPadWeight,
    )
}

/**
 * The typed amount in dollars: [digits] decimal places once a decimal point is in use
 * ([includeDecimals]; "12." while no decimal digit is typed yet), none otherwise. [style] null
 * takes the theme's display style; [flags] is not read.
 */
@Composable
fun AmountSymbol(
    amount: Double,
    includeDecimals: Boolean,
    digits: Int,
    modifier: Modifier,
    color: Color,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    style: TextStyle?,
) {
    val places = if (includeDecimals) digits else 0
    val number = String.format(Locale.US, "%.${places}f", amount)
    val text = "$" + if (includeDecimals && digits == 0) "$number." else number
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = style ?: MaterialTheme.typography.displayMedium,
    )
}

/** rememberScrollState in the compiled form amountField calls (initial, defaults mask). */
@Composable
fun rememberAmountScrollState(initial: Int, @Suppress("UNUSED_PARAMETER") mask: Int): ScrollState =
    rememberScrollState(initial)
