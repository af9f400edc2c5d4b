package app.ui.layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

    /**
     * One function type that serves three uses, chosen by kind. What spacing and gap mean depends
     * on the kind.
     */
    class ViewLambda(
        val source: Any,
        val spacing: Int,
        val gap: Int,
        val kind: Int
    ) : Function1<Any?, Any?> {

        override operator fun invoke(p1: Any?): Any? {
            val b = spacing
            val c = gap
            val d = source
            return when (kind) {
                0 -> {
                    val placeables = d as List<*>
                    val scope = p1 as PlacementScope
                    var y = 0
                    var rowMax = 0
                    var rowX = 0
                    // two items per row; each new row starts below the tallest item of the previous one
                    placeables.forEachIndexed { index, placeableObj ->
                        val p = placeableObj as Placeable
                        // Example: heights 30, 50 and 40 with a spacing of 8 put items 0 and 1 at
                        // y 0 and item 2 at y 58.
                        if (index % 2 == 0) {
                            if (index > 0) y += rowMax + b
                            rowX = 0
                            rowMax = 0
                        }
                        with(scope) { p.place(rowX, y, 0.0f) }
                        // The gap is added after every item, including the last in a row; rowX is
                        // reset when the next row starts.
                        rowX += p.width + c
                        val h = p.height
                        rowMax = Math.max(rowMax, h)
                    }
                    Unit
                }
                // Kinds 1 (Zendesk unread-messages rendering) and 2 (Compose draw-into-Picture) were the
                // libraries' own lambdas merged in by R8; no app file builds them.
                else -> Unit
            }
        }
    }
