package app.ui.layout

import j1.K_2
import j1.L_2
import j1.M_2
import j1.N_2

object TopBarMeasurePolicy : L_2 {
    override fun d(scope: N_2, measurables: List<K_2>, constraints: Long): M_2 {
        // Children are found by layout id, and the first match wins. A missing child is null and
        // adds 0 to every size below.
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
        var titleMaxWidth = J1.a_2.i(constraints) - reservedWidth
        // Clamped when the trailing buttons take more than half the width.
        if (titleMaxWidth < 0) {
            titleMaxWidth = 0
        }
        val title = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "Title"
        }?.y(J1.b_2.b(titleMaxWidth, 0, J1.a_2.h(constraints), 5))

        // The tallest child sets the bar height, or 0 when no child matched.
        val height = listOfNotNull(backButton?.b, title?.b, actionIcons?.b, closeButton?.b).maxOrNull() ?: 0
        // The bar always takes the full max width of the incoming constraints.
        val width = J1.a_2.i(constraints)
        val placement = TopBarPlacement(backButton, constraints, closeButton, scope, actionIcons, title, height)
        return scope.p0(width, height, emptyMap(), placement)
    }
}
