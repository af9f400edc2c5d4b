package app.ui.layout

import j1.X_2
import j1.Y_2

class PlacementAction(val placeable: Y_2, val mode: Int) : (X_2) -> Unit {
    override fun invoke(scope: X_2) {
        when (mode) {
            // Every mode places at offset (0, 0). Modes 0 and 1 make the same call.
            0 -> X_2.d(scope, placeable, 0, 0)
            1 -> X_2.d(scope, placeable, 0, 0)
            else -> X_2.g(scope, placeable, 0, 0)
        }
    }
}
