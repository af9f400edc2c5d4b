/*
 * Writes a pair of Compose states from a single callback argument, with the kind chosen at
 * construction. Kind 0 reacts to a new layout size by resetting the drawing area and replacing all
 * confetti with a fresh batch. Kinds 1 to 3 store the argument in the first state and set the
 * second to a flag.
 */
package app.map.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

// One class for several callbacks; `which` selects the one this instance performs.
internal class LocationStateUpdater(
    first: MutableState<*>,
    second: MutableState<*>,
    private val which: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val first = first as MutableState<Any?>

    @Suppress("UNCHECKED_CAST")
    private val second = second as MutableState<Any?>

    override fun invoke(it: Any?) {
        when (which) {
            0 -> {
                val size = it as IntSize
                first.value = Rect(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat())
                // Uses the rect written just above, so the batch fits the new area. Any particles
                // already in flight are discarded.
                second.value = ConfettiState.withConfetti(
                    second.value as ConfettiState,
                    (second.value as ConfettiState).createConfetti(first.value as Rect)
                )
            }
            1 -> {
                first.value = it
                second.value = false
            }
            2 -> {
                first.value = it
                second.value = true
            }
            3 -> {
                first.value = it
                second.value = false
            }
        }
    }
}
