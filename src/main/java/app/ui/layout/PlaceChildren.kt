/*
 * A placement block that positions measured children in list order, advancing by each child's size
 * plus the spacing. Mode 1 stacks them downward at x 0. Mode 0 and any other mode place them left
 * to right at y 0, with identical code.
 */
package app.ui.layout

import androidx.compose.ui.layout.Placeable

class PlaceChildren(
    private val placeables: List<Placeable>,
    private val spacing: Int,
    private val mode: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (mode) {
                0 -> {
                    var x = 0
                    for (placeable in placeables) {
                        // With widths of 93 and spacing 10, the children land at x 0, 103 and 206.
                        placeable.place(x, 0)
                        x += placeable.width + spacing
                    }
                }
                1 -> {
                    var y = 0
                    for (placeable in placeables) {
                        // Each child starts just below the previous one plus the spacing, so
                        // heights of 40 and 60 with spacing 8 give y values of 0 and 48.
                        placeable.place(0, y)
                        y += placeable.height + spacing
                    }
                }
                else -> {
                    var x = 0
                    for (placeable in placeables) {
                        placeable.place(x, 0)
                        x += placeable.width + spacing
                    }
                }
            }
        }
    }
}
