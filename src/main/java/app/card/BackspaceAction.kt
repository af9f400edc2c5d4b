/*
 * Deletes the last character of the shared amount text and reports the new number. At one
 * character or fewer, it resets the text to "0" and logs BACKSPACE_ON_ZERO.
 */
package app.card

import androidx.compose.runtime.MutableState

class BackspaceAction(
    private val includeDecimals: MutableState<String>,
    private val digits: Int,
    private val numberFormat: (Int) -> Unit,
    private val initDecimal: Boolean,
    private val onUpdateDecimal: (Boolean) -> Unit,
    private val onValueChange: (Double) -> Unit,
    private val log: (BackspaceEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentString = includeDecimals.value
        if (currentString.length > 1) {
            if (digits > 0) {
                numberFormat.invoke(digits - 1)
            } else if (initDecimal) {
                onUpdateDecimal(false)
            }
            includeDecimals.value = currentString.substring(0, currentString.length - 1)
            onValueChange(includeDecimals.value.toDouble())
        } else {
            log(BackspaceEvent.BACKSPACE_ON_ZERO)
            includeDecimals.value = "0"
            onValueChange(includeDecimals.value.toDouble())
        }
    }
}
