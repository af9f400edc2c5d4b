package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Placement of app.tour2.BitmapLayoutModifier: the box at the top start, then, when there is one,
 * the bitmap image over it at the position [contentAlignment] holds (an IntOffset or Offset; the
 * top start otherwise), faded by [animationState]'s value when it animates a Float and clipped to
 * its bounds when [clip].
 */
class BitmapPlacement(
    private val clip: Boolean,
    private val animationState: Animatable<*, *>,
    private val boxPlaceable: Placeable,
    private val imagePlaceable: Placeable?,
    private val contentAlignment: MutableState<*>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            boxPlaceable.place(0, 0)
            val image = imagePlaceable ?: return
            val position = when (val value = contentAlignment.value) {
                is IntOffset -> value
                is Offset -> IntOffset(value.x.roundToInt(), value.y.roundToInt())
                else -> IntOffset.Zero
            }
            val alpha = (animationState.value as? Float) ?: 1f
            image.placeWithLayer(position) {
                this.alpha = alpha
                this.clip = this@BitmapPlacement.clip
            }
        }
    }
}
