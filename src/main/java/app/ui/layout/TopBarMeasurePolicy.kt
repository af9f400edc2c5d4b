/*
 * Measures a top bar from up to four children picked by the string a_2.a returns for each. It then
 * hands them to TopBarPlacement in a layout as wide as the incoming maximum and as tall as the
 * tallest child.
 */
package app.ui.layout

import androidx.compose.ui.layout.Measurable as K_2
import androidx.compose.ui.layout.MeasurePolicy as L_2
import androidx.compose.ui.layout.MeasureResult as M_2
import androidx.compose.ui.layout.MeasureScope as N_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// The shrunk build's names: y = measure, a = width, b = height.
private fun K_2.y(constraints: Constraints): Placeable = measure(constraints)
private val Placeable.a: Int get() = width
private val Placeable.b: Int get() = height

object TopBarMeasurePolicy : L_2 {
    override fun N_2.measure(measurables: List<K_2>, constraints: Constraints): M_2 {
        val scope = this
        // The first matching child wins and a missing one stays null; back, action and close
        // buttons get the incoming constraints unchanged.
        val backButton = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "BackButton"
        }?.y(constraints)
        val actionIcons = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "ActionIcons"
        }?.y(constraints)
        val closeButton = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "CloseButton"
        }?.y(constraints)

        // the title is kept clear of the trailing buttons on both sides
        val reservedWidth = ((actionIcons?.a ?: 0) + (closeButton?.a ?: 0)) * 2
        // Back button width is not reserved. With maxWidth 360, icons 96 and close 48, the title
        // gets 360 - 288 = 72; reserving more than maxWidth clamps to 0.
        var titleMaxWidth = constraints.maxWidth - reservedWidth
        if (titleMaxWidth < 0) {
            titleMaxWidth = 0
        }
        val title = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "Title"
        }?.y(Constraints(maxWidth = titleMaxWidth, maxHeight = constraints.maxHeight))

        // With no children found, height is 0.
        val height = listOfNotNull(backButton?.b, title?.b, actionIcons?.b, closeButton?.b).maxOrNull() ?: 0
        val width = constraints.maxWidth
        val placement = TopBarPlacement(backButton, constraints, closeButton, scope, actionIcons, title, height)
        return scope.layout(width, height, emptyMap(), placement)
    }
}
