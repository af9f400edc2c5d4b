package state

import androidx.compose.runtime.MutableState

/**
 * Sets a remembered state when called. Kind 1: the map finished loading (RewardOffersKt's map
 * content), so its loaded flag becomes true.
 */
class MutableStateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> state.value = true
            else -> throw IllegalArgumentException("No state update for kind $kind")
        }
    }
}
