/*
 * Callbacks for onGloballyPositioned that convert a laid-out node's pixel height to dp with the
 * held density and store the result in a shared MutableState of Dp. Kinds 0 and 1 only ever raise
 * the state, adding 24 dp. Any other kind overwrites it with the measured height, larger or
 * smaller, with no margin added.
 */
package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

    class MaxWidthUpdater(
        val density: Density,
        val widthState: MutableState<Dp>,
        val kind: Int
    ) : Function1<Any?, Unit> {

        override operator fun invoke(p1: Any?): Unit {
            when (kind) {
                0 -> {
                    val coords = p1 as LayoutCoordinates
                    val packed = coords.size.height.toLong()
                    // the measured height (the lower half of the packed IntSize)
                    val intHeight = (packed and 0xFFFFFFFFL).toInt()
                    // toDp divides the pixel count by the density, so 400 px at density 2 is 200
                    // dp.
                    val measured = with(density) { intHeight.toDp() }.value
                    val state = widthState
                    val current = (state.value as Dp).value
                    // only grows, with 24 dp of extra room
                    if (java.lang.Float.compare(measured, current) > 0) {
                        // For example, against a current 204 dp, a measured 200 dp changes
                        // nothing, while 220 dp sets the state to 244 dp. A later layout at 220 dp
                        // then compares 220 with 244 and stops there, so the state settles instead
                        // of climbing on every layout.
                        val newHeight = measured + 24
                        val newDp = Dp(newHeight)
                        val assigned = newDp
                        state.value = assigned
                    }
                    Unit
                }
                1 -> {
                    val coords = p1 as LayoutCoordinates
                    val packed = coords.size.height.toLong()
                    val intHeight = (packed and 0xFFFFFFFFL).toInt()
                    val measured = with(density) { intHeight.toDp() }.value
                    val state = widthState
                    val current = (state.value as Dp).value
                    if (java.lang.Float.compare(measured, current) > 0) {
                        val newHeight = measured + 24
                        val newDp = Dp(newHeight)
                        val assigned = newDp
                        state.value = assigned
                    }
                    Unit
                }
                else -> {
                    val coords = p1 as LayoutCoordinates
                    val packed = coords.size.height.toLong()
                    val intHeight = (packed and 0xFFFFFFFFL).toInt()
                    val measured = with(density) { intHeight.toDp() }.value
                    // Without a comparison, this kind follows the measured height both up and
                    // down.
                    val newDp = Dp(measured)
                    val assigned = newDp
                    widthState.value = assigned
                    Unit
                }
            }
        }
    }
