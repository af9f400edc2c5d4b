/*
 * Supplies four composable bodies behind one three-argument function type, chosen by kind. The
 * first is a header that calls t0.a, then the text, then trailing content. The second makes one or
 * two j6.f_2 calls, each with a label and an onClick that depend on a mode. The third is an item
 * whose trailing drawable id shows whether it matches the selected index. The fourth builds two
 * sibling layout nodes from priceResult and an optional loadBalance. Each body reads Compose
 * change bits from its last argument and calls skipToGroupEnd when the composer is skipping and
 * the bits show no change. labelWidth serves a different role in each kind.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.savings.ui

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as h0_2
import androidx.compose.runtime.State as i1_2
import C6.q_2
import androidx.compose.ui.Modifier.Companion as p_2
import No.u_2
import X4.v_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.fragment.app.L0_2
import g0.O_2
import g0.j0_2
import androidx.compose.foundation.layout.ColumnScope as w_2
import app.ui2.k0_2
import app.ui2.t0
import app.ui3.C3_2
import app.ui3.T3_2

/** Composable content lambdas; [kind] selects which one [invoke] runs. */
class SavingsScreenLambda(
    val primary: Any?,
    val labelWidth: Int,
    val kind: Int,
    val secondary: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind-2 instance. The pair holds the label and icon resource ids, and state holds
     * the currently selected index.
     */
    constructor(pair: Pair<*, *>, labelWidth: Int, state: h0_2) : this(pair, labelWidth, 2, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val text = primary as String
            val content = secondary as androidx.compose.runtime.internal.ComposableLambda
            p1 as w_2
            val composer = p2 as Composer
            val changed = p3 as Int
            val composerImpl = composer as Composer
            // Skips only when (changed and 0x11) is exactly 16 and the composer is skipping. For
            // example, changed = 17 runs the body even while the composer is skipping.
            if (((changed and 0x11) != 16 || !composerImpl.skipping)) {
                val modifier = p_2.b
                // labelWidth is used here only as the argument to uh.h0_2.b. Its result goes to
                // t0.a together with the modifier built with 88f.
                val imageModifier = e.j_2.b(modifier, 88f, composerImpl, modifier, 1.0f)
                t0.a(uh.h0_2.b(labelWidth, 0, composerImpl), null, imageModifier, null, null, 0.0f, null, composerImpl, 432, 120)
                g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
                // Emission order within the group: t0.a, a 24f g0.c_2.c call, the text, a 16f
                // call, and then the caller's content with 0 as its change bits.
                T3_2.o(text, null, 0L, null, 0, 0, null, null, null, composerImpl, 0, 1022)
                g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, 16f))
                content.invoke(composerImpl, 0)
            } else composerImpl.skipToGroupEnd()
            Unit
        }
        1 -> {
            val callback = primary as Function1<*, *>
            val configure = secondary as Function1<*, *>
            p1 as Boolean
            val composer = p2 as Composer
            val bits = p3 as Int
            val composerImpl = composer as Composer
            if (((bits and 0x11) != 16 || !composerImpl.skipping)) {
                val modifier = p_2.b
                // labelWidth acts as a mode here. A value of 1 adds an extra j6.f_2.d call before
                // the main one. A value of 2 picks one label resource for the main call, and any
                // other value picks another.
                val mode = labelWidth
                val empty = A0.l.a
                if (mode == 1) {
                    // Each branch opens a replace group with its own key. This keeps the mode-1
                    // remembered onClick in its own group, so a mode change does not shift the
                    // later remember slot.
                    composerImpl.startReplaceGroup(-1747969162)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val label = k0_2.d(composerImpl, 2131886295)
                    val changed = composerImpl.changedInstance(callback)
                    var onClick = composerImpl.rememberedValue()
                    // The onClick lambda is rebuilt only when callback is a different instance or
                    // nothing is stored yet, meaning the slot still equals A0.l.a. Otherwise the
                    // stored lambda is reused across recompositions.
                    if (changed || onClick == empty) {
                        onClick = com.alleria.wallet.savings.impl.adjust.p_2(callback, 10)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    j6.f_2.d(label, onClick as () -> Unit, buttonModifier, false, 200L, composerImpl, 12583296, 120)
                } else {
                    composerImpl.startReplaceGroup(-1758097389)
                }
                composerImpl.endReplaceGroup()
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val groupKey: Int
                val labelRes: Int
                if (mode == 2) {
                    groupKey = -1747579926
                    labelRes = 2131886989
                } else {
                    groupKey = -1747501775
                    labelRes = 2131887367
                }
                // groupKey is paired with labelRes, so the label lookup for each mode sits in its
                // own group.
                val label = L0_2.l(composerImpl, groupKey, labelRes, composerImpl, false)
                // Uses the non-short-circuit or, so all three change checks run on every
                // composition.
                val changed = composerImpl.changed(mode) or composerImpl.changedInstance(callback) or composerImpl.changedInstance(configure)
                var onClick = composerImpl.rememberedValue()
                if (changed || onClick == empty) {
                    // The click lambda captures mode as well as both functions, so a change to any
                    // of the three rebuilds it.
                    onClick = u_2(callback, mode, 3, configure)
                    composerImpl.updateRememberedValue(onClick)
                }
                j6.f_2.c(label, onClick as () -> Unit, buttonModifier, null, false, false, 200L, composerImpl, 12583296, 120)
            } else composerImpl.skipToGroupEnd()
            Unit
        }
        2 -> {
            val item = primary as Pair<*, *>
            val selectedIndex: i1_2 = secondary as h0_2
            p1 as j0_2
            val composer = p2 as Composer
            val changed = p3 as Int
            val composerImpl = composer as Composer
            if (((changed and 0x11) != 16 || !composerImpl.skipping)) {
                // item.first is read as the label resource id and item.second as the icon id. Both
                // are read through Number, so any boxed integer type is accepted.
                val iconRes = (item.second as Number).toInt()
                val label = k0_2.d(composerImpl, (item.first as Number).toInt())
                val style = F5.m.d(composerImpl)
                // Reading selectedIndex.value during composition makes this item recompose when
                // that state changes. For example, with labelWidth = 2, a value of 2 picks
                // 2131230994, while a value of null or 5 gives 2131231010.
                val value = selectedIndex.value as Int?
                q_2.d(
                    iconRes,
                    label,
                    null,
                    null,
                    null,
                    0.0f,
                    true,
                    style,
                    if (value == null || value != labelWidth) 2131231010 else 2131230994,
                    null,
                    composerImpl,
                    1572864,
                    572,
                )
            } else composerImpl.skipToGroupEnd()
            Unit
        }
        else -> {
            val priceResult = primary as Yd.o_2
            val loadBalance = secondary as Yd.o_2?
            val nullable = p1 as O_2
            val current = p2 as Composer
            var changed = p3 as Int
            // Queries the composer for nullable only when the caller left bits 1 to 2 clear. For
            // example, changed = 0 with h returning true becomes 4.
            if ((changed and 6) == 0) {
                changed = changed or (if ((current as Composer).h(nullable)) 4 else 2)
            }
            val composerImpl = current as Composer
            // Skips only when (changed and 0x13) is exactly 18 and the composer is skipping. For
            // example, changed = 4 gives 4 and 0x13 = 0, so the body runs.
            if (((changed and 0x13) != 18 || !composerImpl.skipping)) {
                val verticalAlignment = Alignment.CenterVertically
                val alignElement = VerticalAlignElement()
                val rowPolicy = g0.h0_2.a(Arrangement.Start, verticalAlignment, composerImpl, 54)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = M0.a_2.c(composerImpl, alignElement)
                val nodeFactory = l1.j_2.b
                // Opens the first layout node. It is created with nodeFactory on insertion and
                // reused on later compositions. It must be closed by the endNode below before the
                // weighted node starts.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory)
                else composerImpl.useNode()
                val setMeasurePolicy = l1.j_2.f
                // The node is filled in a fixed order: measure policy, composition locals, key
                // hash, then modifier.
                A0.c_2.y(composerImpl, setMeasurePolicy, rowPolicy)
                val setLocals = l1.j_2.e
                A0.c_2.y(composerImpl, setLocals, rowLocals)
                val setKeyHash = l1.j_2.g
                // The key hash is written only on insertion or when the remembered value differs
                // from it, so an unchanged recomposition skips that setter.
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    v_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.c_2.y(composerImpl, setModifier, rowModifier)
                val gap = 12f
                val modifier = p_2.b
                g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, gap))
                // The first node holds a 12f gap, then Eh.b_2.c with labelWidth, another 12f gap,
                // and then priceResult passed to C3_2.a.
                Eh.b_2.c(labelWidth, null, null, composerImpl, 0, 14)
                g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, gap))
                C3_2.a(priceResult, null, null, composerImpl, 0, 6)
                // Closes the first node, so the weighted node below is its sibling rather than its
                // child.
                composerImpl.endNode()
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight is capped at Float.MAX_VALUE, which leaves 1.0f unchanged, and true
                // is passed as the fill flag.
                val columnModifier = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    .h(VerticalAlignElement())
                // The second node reuses nodeFactory and the same setters, but with
                // Arrangement.End and the weighted modifier.
                val columnPolicy = g0.h0_2.a(Arrangement.End, verticalAlignment, composerImpl, 54)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnContentModifier = M0.a_2.c(composerImpl, columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory)
                else composerImpl.useNode()
                A0.c_2.y(composerImpl, setMeasurePolicy, columnPolicy)
                A0.c_2.y(composerImpl, setLocals, columnLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    v_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                A0.c_2.y(composerImpl, setModifier, columnContentModifier)
                g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, 4f))
                // Each branch opens a replace group with its own key, so switching loadBalance
                // between null and non-null replaces only this part. When loadBalance is present,
                // it is passed with Alignment.End and followed by an 8f gap.
                if (loadBalance == null) {
                    composerImpl.startReplaceGroup(-162133121)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-162133120)
                    C3_2.a(loadBalance, null, Alignment.End, composerImpl, 384, 2)
                    g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, 8f))
                    composerImpl.endReplaceGroup()
                }
                // Closes the weighted node opened above, which balances the second
                // startReusableNode.
                composerImpl.endNode()
            } else composerImpl.skipToGroupEnd()
            Unit
        }
    }
}
