/*
 * HelpSection opens one layout node holding a HelpRow with two help strings. Its callback is
 * rebuilt from actionHandler, two more strings and an insets value, only when any of them changes.
 * findViewByIdDeep looks for a view id beneath a root's direct children.
 */
package app.ui2

import A0.*
import android.view.View
import android.view.ViewGroup

fun HelpSection(
    actionHandler: (Any?) -> Unit,
    composer: A0.m,
    changed: Int
) {
    val composer2 = composer as A0.t_2
    composer2.W(1803826358)
    // composer2.j is called only when the caller left bits 1-3 at zero; otherwise the caller's
    // flags are used as they are.
    val dirty = if ((changed and 6) == 0) {
        (if (composer2.j(actionHandler)) 4 else 2) or changed
    } else {
        changed
    }
    // composer2.L gets bit 0 of dirty and whether bits 0-1 differ from 2.
    if (composer2.L(dirty and 1, (dirty and 3) != 2)) {
        val title = k0_2.d(composer2, 2131886133)
        val description = k0_2.d(composer2, 2131887096)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val measurePolicy = g0.o_2.d(M0.d_2.a, false)
        val keyHash = composer2.P
        val localMap = composer2.n()
        val modifier = M0.a_2.c(composer2, fillMaxSize)
        val factory = l1.j_2.b
        composer2.Y()
        if (composer2.O) {
            composer2.m(factory)
        } else {
            composer2.i0()
        }
        A0.c_2.y(composer2, l1.j_2.f, measurePolicy)
        A0.c_2.y(composer2, l1.j_2.e, localMap)
        val setKeyHash = l1.j_2.g
        if (composer2.O || composer2.I() != keyHash) {
            X4.v_2.s(keyHash, composer2, keyHash, setKeyHash)
        }
        A0.c_2.y(composer2, l1.j_2.d, modifier)
        val insets = g0.b_2.e(composer2).f
        val helpTitle = k0_2.d(composer2, 2131886878)
        val helpSubtitle = k0_2.d(composer2, 2131886877)
        // invalid is true when the handler slot reads 4, or when composer2.h reports insets, title
        // or description as changed. In that case a new Ae.i_2 over all four is stored through f0.
        val invalid = ((dirty and 0xe) == 4) or composer2.h(insets) or composer2.h(title) or composer2.h(description)
        var onClick = composer2.I()
        if (invalid || onClick === A0.l.a) {
            onClick = Ae.i_2(insets, title, description, actionHandler)
            composer2.f0(onClick)
        }
        HelpRow(helpTitle, helpSubtitle, onClick as (Any?) -> Unit, composer2, 0)
        composer2.q(true)
    } else {
        composer2.O()
    }
    val scope = composer2.s()
    if (scope != null) {
        // The restart hook is stored in scope.d as Z4.m built from changed, 2 and actionHandler.
        scope.d = Z4.m(changed, 2, actionHandler)
    }
}

/**
 * The first child in index order whose findViewById (searching that child and its descendants)
 * returns a view wins. The root's own id is never tested, and a null root, a non-ViewGroup root or
 * a childless group returns null.
 */
public fun findViewByIdDeep(root: View?, targetId: Int): View? {
    var view: View? = null
    if (root !is ViewGroup) {
        return view
    }
    val childCount = root.getChildCount()
    view = null
    var i = 0
    while (i < childCount) {
        val itemView = root.getChildAt(i)
        view = itemView.findViewById(targetId)
        if (view != null) {
            return view
        }
        i = i + 1
    }
    return view
}
