/*
 * Lays out a tinted background and then a lazy list of text items, with side padding taken from
 * the scope's constraints so the row can be centred. The body runs only when the composer's L
 * check passes; otherwise O is called. The list content is a LazyRowContent kept in the composer.
 * It is rebuilt when the composer's checks on items, selectedIndex, activeColor or inactiveColor
 * report true, and reused otherwise. listState and shape pass straight through to app.ui3.H_2.b.
 */
package app.codeinput

import app.navigation.actions.ActionDispatcher
import app.ui.style.DefaultStyles
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

class ConstrainedContent(
    val color: Long,
    val style: T0.F_2,
    val listState: LazyListState,
    shape: d0.h_2,
    val items: ImmutableList<*>,
    val selectedIndex: Int,
    val activeColor: Long,
    val inactiveColor: Long,
    val paddingState: A0.i1_2<*>
) : Function3<g0.t_2, A0.m, Int, Unit> {
    /**
     * The constructor's shape, kept as its app.scroll.Z_2 supertype, is the value that reaches
     * H_2.b.
     */
    val shape: app.scroll.Z_2 = shape

    override fun invoke(
        scope: g0.t_2,
        composer: A0.m,
        changed: Int
    ) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // Only when the bits masked by 6 are clear does dirty gain 4 or 2, chosen by whether
            // h(scope) returns true.
            dirty = dirty or if ((composer as A0.t_2).h(scope)) 4 else 2
        }
        val shouldExecute = (dirty and 0x13) != 18
        val composerImpl = composer as A0.t_2
        if (composerImpl.L(dirty and 1, shouldExecute)) {
            val modifier = androidx.compose.foundation.layout.b_2.a.a(M0.p_2.b, M0.d_2.e)
            // paddingState.value must be a J1.h_2 or this cast throws; its a field is what
            // tintedBackground receives.
            tintedBackground((paddingState.value as J1.h_2).a, modifier, composerImpl, 0)

            val defaultShape = DefaultStyles.defaultShape

            val listModifier = androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.ui.draw.a_2.c(
                        androidx.compose.ui.graphics.a_2.b(
                            uh.o0_2.a(
                                app.ui3.L2_2.a(M0.p_2.b, defaultShape.c),
                                1f,
                                color,
                                defaultShape.c
                            ),
                            0f,
                            0f,
                            0f,
                            0f,
                            0f,
                            null,
                            false,
                            65535
                        ),
                        ActionDispatcher(style, 23)
                    ),
                    8f,
                    0f,
                    2
                ),
                50f,
                0f,
                2
            )
            val verticalAlignment = M0.d_2.k
            val horizontalArrangement = g0.i_2.g(32f)

            // Half of the available width on each side, so the first and last items can reach the center
            val constraints = scope.b
            // If O returns 360, sidePadding is 180; if J1.a_2.e is false, the infinite value
            // halved is still infinity.
            val sidePadding = (if (J1.a_2.e(constraints)) scope.a.O(J1.a_2.i(constraints)) else Float.POSITIVE_INFINITY) / 2
            val verticalPadding = 4f
            val contentPadding = g0.d0_2(sidePadding, verticalPadding, sidePadding, verticalPadding)

            // Kotlin's or on Booleans does not short-circuit, so all four checks run every time,
            // even after one has returned true.
            val invalid = composerImpl.h(items) or
                composerImpl.f(selectedIndex) or
                composerImpl.g(activeColor) or
                composerImpl.g(inactiveColor)
            var content = composerImpl.I()
            // When I() returns A0.l.a or any check is true, a new LazyRowContent is built and
            // passed to f0. Otherwise the object I() returned is cast and reused.
            if (invalid || content === A0.l.a) {
                val created = LazyRowContent(
                    items = items,
                    selectedIndex = selectedIndex,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor
                )
                composerImpl.f0(created)
                content = created
            }
            @Suppress("UNCHECKED_CAST")
            val rowContent = content as Function1<LazyListScope, Unit>

            app.ui3.H_2.b(
                listModifier,
                listState,
                contentPadding,
                horizontalArrangement,
                verticalAlignment,
                this.shape,
                false,
                null,
                rowContent,
                composerImpl,
                221184,
                392
            )
        } else {
            // Runs instead of the body when L returns false.
            composerImpl.O()
        }
    }
}
