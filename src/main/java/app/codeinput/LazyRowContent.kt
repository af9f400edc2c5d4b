package app.codeinput

import app.core.repository.FeatureListItems

/**
 * Adds one row entry per element of items. Each entry is drawn by LazyItemText, which colours the
 * entry at selectedIndex with activeColor.
 */
class LazyRowContent(
    val items: no.b_2<*>,
    val selectedIndex: Int,
    val activeColor: Long,
    val inactiveColor: Long
) : Function1<i0.g_2, Unit> {
    override fun invoke(scope: i0.g_2) {
        // items must also be an Am.a_2, or this cast throws.
        val count = (items as Am.a_2<*>).b()
        scope.l(
            count,
            FeatureListItems(18, items),
            I0.d_2(
                LazyItemText(
                    items = items,
                    selectedIndex = selectedIndex,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor
                ),
                -1091073711,
                true
            )
        )
    }
}
