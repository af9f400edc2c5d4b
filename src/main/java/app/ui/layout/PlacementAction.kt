/*
 * Puts placeable at 0,0: modes 0 and 1 use place, any other mode placeRelative, which mirrors x in
 * right-to-left layout.
 */
package app.ui.layout

import androidx.compose.ui.layout.Placeable.PlacementScope as X_2
import androidx.compose.ui.layout.Placeable as Y_2

class PlacementAction(val placeable: Y_2, val mode: Int) : (X_2) -> Unit {
    override fun invoke(scope: X_2) {
        when (mode) {
            0 -> with(scope) { placeable.place(0, 0) }
            1 -> with(scope) { placeable.place(0, 0) }
            else -> with(scope) { placeable.placeRelative(0, 0) }
        }
    }
}
