/*
 * Turns a keypad key into a call to handleKeyInput, forwarding the key along with the amount,
 * limit, decimal settings and callbacks captured at construction. The minDigits switch picks one
 * of ten branches, 0 through 8 plus else, but every branch passes identical arguments, so any
 * minDigits value, negative or above 8 included, produces the same call. amount, digits and the
 * flags stay as they were at construction; only the includeDecimals state holder and the callbacks
 * let a key press change anything outside this object.
 */
package app.card

import androidx.compose.runtime.MutableState
import components.handleKeyInput

/**
 * includeDecimals is a MutableState of String, not a flag, and is passed on as the holder itself,
 * so whatever handleKeyInput writes to it is seen by every other reader of that state.
 * onAmountChange receives an InputError rather than a number, while onSubmit receives a Double.
 * initDecimal and initDecimals are separate Booleans routed to the parameters of the same names,
 * and swapping them would still compile.
 */
class AmountSubmitLambda(
    private val amount: Double,
    private val initDecimal: Boolean,
    private val includeDecimals: MutableState<String>,
    private val maxTransferAmount: Double,
    private val onAmountChange: (InputError) -> Unit,
    private val digits: Int,
    private val numberFormat: (Int) -> Unit,
    private val onToast: (Boolean) -> Unit,
    private val initDecimals: Boolean,
    private val onSubmit: (Double) -> Unit,
    private val minDigits: Int
) : (String) -> Unit {
    /**
     * The key string goes to handleKeyInput unchanged; this class does not inspect it.
     */
    override fun invoke(key: String) {
        // minDigits only chooses the branch and is not passed on, so handleKeyInput never sees it.
        when (minDigits) {
            // Each call forwards all eleven values by name, so adding a handleKeyInput parameter
            // means editing all ten branches alike to keep them in step.
            0 -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
            1 -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
            2 -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
            3 -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
            4 -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
            5 -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
            6 -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
            7 -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
            // Branch 8 is the last explicit case; values from 9 up and below 0 fall through to
            // else, which makes the same call.
            8 -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
            else -> handleKeyInput(
                amount = amount,
                initDecimal = initDecimal,
                includeDecimals = includeDecimals,
                maxTransferAmount = maxTransferAmount,
                onAmountChange = onAmountChange,
                digits = digits,
                numberFormat = numberFormat,
                onToast = onToast,
                initDecimals = initDecimals,
                onSubmit = onSubmit,
                key = key
            )
        }
    }
}
