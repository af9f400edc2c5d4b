/*
 * Holds function objects used by the ATM limits screen. One turns the current state into a state
 * with the limit selection open. The other places two measured layout children while an animation
 * runs.
 */
package app.wallet.atmlimits

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.AtmLimit
import kotlinx.collections.immutable.toImmutableList

internal class AtmLimitUpdateAction(
    private val dailyLimitOptions: ArrayList<AtmLimit>,
    private val index: Int,
    private val statusMessage: StringOrResValue.ResValue,
    private val statusDetail: StringOrResValue.ResValue,
) : (AtmLimitsState) -> AtmLimitsState {
    /**
     * Builds the selection from the given options and index plus fixed values, and sets
     * isLimitSelectionVisible in the same copy so both change together.
     */
    override fun invoke(state: AtmLimitsState): AtmLimitsState =
        state.copy(
            limitSelection =
                AtmLimitSelection(
                    dailyLimitOptions.toImmutableList(),
                    index,
                    false,
                    statusMessage,
                    statusDetail,
                    StringOrResValue.ResValue(2131887770),
                    true,
                ),
            isLimitSelectionVisible = true,
        )
}

// Places the first child shifted horizontally by the animated fraction of the width
internal class SlidePlacement(
    private val slidingPlaceable: Placeable,
    private val fixedPlaceable: Placeable,
    private val progress: State<Float>,
    private val width: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The x offset is progress times width, truncated toward zero. Progress 0.5 with width
            // 300 gives 150, and progress 0 leaves the child at the left edge.
            slidingPlaceable.place((progress.value * width).toInt(), 0)
            // This child is placed second, so with equal z order it is drawn above the sliding
            // child.
            fixedPlaceable.place(IntOffset.Zero)
        }
    }
}
