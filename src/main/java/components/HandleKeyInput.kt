package components

import androidx.compose.runtime.MutableState
import app.card.InputError

/**
 * app.ui2.handleKeyInput under the name and parameter names app.card.AmountSubmitLambda calls it
 * with (build/shortened-names.tsv): the same parameters in the same order, handed on unchanged.
 */
fun handleKeyInput(
    amount: Double,
    initDecimal: Boolean,
    includeDecimals: MutableState<String>,
    maxTransferAmount: Double,
    onAmountChange: (InputError) -> Unit,
    digits: Int,
    numberFormat: (Int) -> Unit,
    onToast: (Boolean) -> Unit,
    initDecimals: Boolean,
    onSubmit: (Double) -> Unit,
    key: String
) = app.ui2.handleKeyInput(
    amount,
    initDecimal,
    includeDecimals,
    maxTransferAmount,
    onAmountChange,
    digits,
    numberFormat,
    onToast,
    initDecimals,
    onSubmit,
    key
)
