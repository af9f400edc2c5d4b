@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * BoxScopeInstance as the shrunk build names it (the receiver of a Box's content): a = the scope,
 * a.a(modifier, alignment) = modifier.align(alignment), a.b(modifier) = modifier.matchParentSize() in that scope.
 */
object b_2 {
    @JvmField
    val a: BoxAlign = BoxAlign

    object BoxAlign {
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

        /** b(modifier) = modifier.matchParentSize() in that scope (a Box's overlay). */
        fun b(modifier: Modifier = Modifier): Modifier = with(BoxScopeInstance) { modifier.matchParentSize() }
    }
}
