/*
 * Places the children measured by TopBarMeasurePolicy, each centred vertically within height. The
 * back button goes at the left edge, close at the right edge, action icons left of close, and the
 * title is centred across the full width.
 */
package app.ui.layout

import androidx.compose.ui.layout.MeasureScope as N_2
import androidx.compose.ui.layout.Placeable.PlacementScope as X_2
import androidx.compose.ui.layout.Placeable as Y_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// The shrunk build's names: a = width, b = height, f = place (x, y, zIndex).
private val Y_2.a: Int get() = width
private val Y_2.b: Int get() = height
private fun X_2.f(placeable: Y_2, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

class TopBarPlacement(
    val backButton: Y_2?,
    val constraints: Constraints,
    val closeButton: Y_2?,
    val measureScope: N_2,
    val actionIcons: Y_2?,
    val title: Y_2?,
    val height: Int
) : (X_2) -> Unit {
    override fun invoke(x: X_2) {
        var spacing = 0
        val back = backButton
        if (back != null) {
            // Vertical offsets use integer division: height 56 and a 45 pixel child give 5.
            x.f(back, 0, (height - back.b) / 2, 0.0f)
        }
        var right = constraints.maxWidth
        val close = closeButton
        if (close != null) {
            right -= close.a
            x.f(close, right, (height - close.b) / 2, 0.0f)
        }
        // The 12dp gap applies only with a close button; without it, icons sit flush at maxWidth
        // minus their width.
        if (close != null) {
            spacing = with(measureScope) { 12.dp.roundToPx() }
        }
        val icons = actionIcons
        if (icons != null) {
            // x = right - icons.a - spacing. With right 312, icon width 96 and spacing 12, x is
            // 204.
            x.f(icons, right - icons.a - spacing, (height - icons.b) / 2, 0.0f)
        }
        val titlePlaceable = title
        if (titlePlaceable != null) {
            // The title is centred on maxWidth, not on the space left between the buttons.
            x.f(titlePlaceable, (constraints.maxWidth - titlePlaceable.a) / 2, (height - titlePlaceable.b) / 2, 0.0f)
        }
    }
}
