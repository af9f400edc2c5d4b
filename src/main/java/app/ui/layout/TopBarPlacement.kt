package app.ui.layout

import j1.N_2
import j1.X_2
import j1.Y_2

class TopBarPlacement(
    val backButton: Y_2?,
    val constraints: Long,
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
            // Vertically centred: with height 56 and a button height of 40, y is 8. The back
            // button sits at x 0.
            x.f(back, 0, (height - back.b) / 2, 0.0f)
        }
        // Starts at the max width, and the close button is placed flush right.
        var right = J1.a_2.i(constraints)
        val close = closeButton
        if (close != null) {
            right -= close.a
            x.f(close, right, (height - close.b) / 2, 0.0f)
        }
        // The spacing applies only when a close button exists. Without one, the icons end at the
        // right edge.
        if (close != null) {
            spacing = measureScope.f0(12)
        }
        val icons = actionIcons
        if (icons != null) {
            // x = right - (icons.a - spacing). With right 312, icon width 96 and spacing 12, x is
            // 228.
            x.f(icons, right - (icons.a - spacing), (height - icons.b) / 2, 0.0f)
        }
        val titlePlaceable = title
        if (titlePlaceable != null) {
            // The title is centred on the full width, not between the buttons. The measure policy
            // keeps it narrow enough.
            x.f(titlePlaceable, (J1.a_2.i(constraints) - titlePlaceable.a) / 2, (height - titlePlaceable.b) / 2, 0.0f)
        }
    }
}
