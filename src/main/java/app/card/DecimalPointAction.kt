package app.card

import androidx.compose.runtime.MutableState

/**
 * The decimal-point key of DecimalPad. isDecimalUsed is the pad's "decimal in use" flag: a second
 * point shakes with INVALID_NUMBER; otherwise the point is appended and the flag set (BackspaceAction
 * clears it again when it removes the point).
 */
class DecimalPointAction(
    private val isDecimalUsed: Boolean,
    private val onIsDecimalUsedChange: (Boolean) -> Unit,
    private val state: MutableState<String>,
    private val onShake: (InputError) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isDecimalUsed) {
            onShake(InputError.INVALID_NUMBER)
        } else {
            onIsDecimalUsedChange(true)
            state.value += "."
        }
    }
}
