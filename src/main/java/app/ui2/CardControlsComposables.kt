@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import android.webkit.WebView
import androidx.compose.foundation.layout.LayoutWeightElement
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsLambda2
import com.alleria.transactiondetails.impl.details.DetailsActionLambda
import com.alleria.wallet.card.impl.cardcontrols.CardControlsComposableLambda
import com.alleria.wallet.card.impl.cardcontrols.CardControlsFragment
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState

fun WebViewPanel(
    viewState: CardControlsViewState,
    html: String,
    view: WebView,
    onAction: (Any?) -> Unit,
    onAction1: (Any?) -> Unit,
    composer: A0.m,
    changed: Int
) {
    val composer2 = composer as A0.t_2
    composer2.W(-171064328)
    // Each argument fills its own 3-bit slot of dirty: the larger value when composer2 reports it
    // as different, the smaller otherwise. For example, viewState gives 4 or 2 and onAction gives
    // 2048 or 1024.
    val dirty = changed or (if (composer2.j(viewState)) 4 else 2) or (if (composer2.h(html)) 32 else 16) or
        (if (composer2.j(view)) 256 else 128) or (if (composer2.j(onAction)) 2048 else 1024)
    // 0x2493 keeps bit 0 plus the low bit of five slots. The second argument is false only when
    // these read exactly 0x2492 (9362): bit 0 clear and every slot holding its "probe returned
    // false" value.
    if (composer2.L(dirty and 1, (dirty and 0x2493) != 9362)) {
        val colors = w0.V0_2.o(F5.e_2.q(composer2), 0L, 0L, 0L, composer2, 0, 14)
        w0.V0_2.d(
            null,
            F6.a_2.b,
            colors,
            null,
            null,
            I0.i_2.d(-1404920762, Ia.m(viewState, html, view, onAction1, onAction), composer2),
            composer2,
            196608,
            25
        )
    } else {
        composer2.O()
    }
    val scope = composer2.s()
    if (scope != null) {
        // Built from the same arguments and the caller's original changed, not from dirty.
        scope.d = D6.f_2(viewState, html, view, onAction, onAction1, changed)
    }
}

fun CardControlsContent(
    viewState: CardControlsViewState,
    fragment: CardControlsFragment,
    actionHandler: (Any?) -> Unit,
    composer: A0.m,
    changed: Int
) {
    val composer2 = composer as A0.t_2
    composer2.W(-1476169427)
    // A slot is probed only when the caller left its bits of changed at zero; otherwise the
    // caller's bits are kept as given. The 0x30 and 0x180 checks below apply the same rule to
    // fragment and actionHandler.
    var dirty = if ((changed and 6) == 0) {
        (if (composer2.j(viewState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer2.j(fragment)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer2.j(actionHandler)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the low bit of the three slots. The test fails only when they read 0x92
    // (146).
    if (composer2.L(dirty and 1, (dirty and 0x93) != 146)) {
        val stateProvider = Or.g_2(viewState, 1)
        // A new callback is built only when composer2.I() yields the A0.l.a sentinel, then stored
        // through f0. Later runs reuse that same instance.
        var callback = composer2.I()
        val empty = A0.l.a
        if (callback === empty) {
            callback = ConnectedAccountsLambda2(17)
            composer2.f0(callback)
        }
        val view = getWebView(fragment, stateProvider, null, callback as (Any?) -> Unit, composer2, 116)
        var remembered = composer2.I()
        if (remembered === empty) {
            // Seeded with "" only on first creation. Later runs keep the same holder and whatever
            // text it has gathered.
            remembered = A0.c_2.u("")
            composer2.f0(remembered)
        }
        val textState = remembered as A0.h0_2<String>
        C6.q_2.a(
            I0.i_2.d(1052216834, B8.w_2(viewState, textState, view, actionHandler, 6), composer2),
            null,
            false,
            I0.i_2.d(-1037559819, Cd.z_2(actionHandler, 29), composer2),
            null,
            null,
            0L,
            null,
            null,
            null,
            0.0f,
            null,
            composer2,
            3078,
            0,
            4086
        )
    } else {
        composer2.O()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = Cc.e_2(changed, 8, viewState, fragment, actionHandler)
    }
}

fun StatusMessageContent(
    title: String,
    newPanel: Boolean,
    showContent: Boolean,
    message: String,
    view: WebView,
    onBack: (Any?) -> Unit,
    composer: A0.m,
    changed: Int
) {
    val composer2 = composer as A0.t_2
    composer2.W(-334713287)
    // Slot order is title 0, newPanel 1, showContent 2, message 3, view 4, onBack 5. Each slot is
    // 3 bits wide, starting at bit 1.
    val dirty = changed or (if (composer2.h(title)) 4 else 2) or (if (composer2.i(newPanel)) 32 else 16) or
        (if (composer2.i(showContent)) 256 else 128) or (if (composer2.h(message)) 2048 else 1024) or
        (if (composer2.j(view)) 16384 else 8192) or (if (composer2.j(onBack)) 131072 else 65536)
    // 0x12493 (74899) keeps bit 0 and each slot's low bit. The test fails only when they read
    // 74898.
    if (composer2.L(dirty and 1, (0x12493 and dirty) != 74898)) {
        val modifier = M0.p_2.b
        val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val measurePolicy = g0.o_2.d(M0.d_2.e, false)
        val keyHash = composer2.P
        val localMap = composer2.n()
        val materialized = M0.a_2.c(composer2, fillModifier)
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
        A0.c_2.y(composer2, l1.j_2.d, materialized)
        val webModifier = Rl.b_2.a(
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.e(modifier, 300f),
                1.0f
            )
        )
        // title is only formatted into this string, so its slot bits are not passed on to
        // WebViewContent.
        val text = k0_2.c(2131887206, arrayOf<Any>(title), composer2)
        val shifted = dirty shl 9
        // The flags are re-packed into WebViewContent's parameter order. view moves from slot 4 to
        // 1 (shr 9), message from 3 to 2 (shr 3), newPanel and showContent from 1,2 to 4,5 (shl
        // 9), and onBack from 5 to 6 (shl 3). For example, onBack's 131072 becomes 1048576. Slots
        // 0 and 3 (text, webModifier) stay zero.
        WebViewContent(
            text,
            view,
            message,
            webModifier,
            newPanel,
            showContent,
            onBack,
            composer2,
            ((dirty shl 3) and 0x380000) or ((dirty shr 9) and 0x70) or ((dirty shr 3) and 0x380) or
                (0xe000 and shifted) or (shifted and 0x70000),
            0
        )
        // o6.g_2.h is emitted only for a new panel. The two branches pass different keys to U.
        if (newPanel) {
            composer2.U(1300744835)
            o6.g_2.h(null, 0, 0L, composer2, 0, 7)
        } else {
            composer2.U(1292505283)
        }
        composer2.q(false)
        composer2.q(true)
    } else {
        composer2.O()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = U9.u_2(title, newPanel, showContent, message, view, onBack, changed)
    }
}

fun CardStatusSection(
    viewState: CardControlsViewState,
    actionHandler: (Any?) -> Unit,
    composer: A0.m,
    changed: Int
) {
    val composer2 = composer as A0.t_2
    composer2.W(-2125421061)
    val dirty = (if (composer2.j(viewState)) 4 else 2) or changed or (if (composer2.j(actionHandler)) 32 else 16)
    // 0x13 keeps bit 0 and both slots' low bits. The test fails only at 18.
    if (composer2.L(dirty and 1, (dirty and 0x13) != 18)) {
        val modifier = M0.p_2.b
        val empty = A0.l.a
        // The banner takes precedence. When showBanner is true the GPay row is not built, even if
        // showGpayRow is also true.
        if (viewState.showBanner) {
            composer2.U(-2010781078)
            val bannerModifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2),
                0.0f,
                8f,
                0.0f,
                0.0f,
                13
            )
            // True only when actionHandler's slot reads exactly 32. In that case onClick is
            // rebuilt around the current handler; otherwise the stored one is reused.
            val handlerChanged = (dirty and 0x70) == 32
            var onClick = composer2.I()
            if (handlerChanged || onClick === empty) {
                onClick = DetailsActionLambda(actionHandler, 3)
                composer2.f0(onClick)
            }
            vh.a4_2.a(bannerModifier, onClick as () -> Unit, composer2, 6, 0)
            composer2.q(false)
        } else {
            if (viewState.showGpayRow) {
                composer2.U(-2010463049)
                val verticalAlignment = M0.d_2.k
                val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val handlerChanged = (dirty and 0x70) == 32
                var onClick = composer2.I()
                if (handlerChanged || onClick === empty) {
                    onClick = DetailsActionLambda(actionHandler, 4)
                    composer2.f0(onClick)
                }
                val clickableModifier = androidx.compose.foundation.a_2.e(fillModifier, null, null, onClick as () -> Unit, 7)
                val rowPolicy = g0.h0_2.a(g0.i_2.a, verticalAlignment, composer2, 48)
                val keyHash = composer2.P
                val localMap = composer2.n()
                val materialized = M0.a_2.c(composer2, clickableModifier)
                val factory = l1.j_2.b
                composer2.Y()
                if (composer2.O) {
                    composer2.m(factory)
                } else {
                    composer2.i0()
                }
                A0.c_2.y(composer2, l1.j_2.f, rowPolicy)
                A0.c_2.y(composer2, l1.j_2.e, localMap)
                val setKeyHash = l1.j_2.g
                if (composer2.O || composer2.I() != keyHash) {
                    X4.v_2.s(keyHash, composer2, keyHash, setKeyHash)
                }
                A0.c_2.y(composer2, l1.j_2.d, materialized)
                val painter = h0_2.b(2131230965, 0, composer2)
                val padding = 16f
                t0.a(
                    painter,
                    null,
                    androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.layout.a_2.p(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                        40f
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer2,
                    432,
                    120
                )
                val label = k0_2.d(composer2, 2131888004)
                val textStyle = F5.m.d(composer2)
                val textColor = F5.e_2.m(composer2)
                if (!(1.0f > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                w0.H1_2.b(
                    label,
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.n(LayoutWeightElement(1.0f, true), 0.0f, padding, 1),
                        8f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    textColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer2,
                    0,
                    0,
                    65528
                )
                // Icon and content description are chosen together from the lock state. The
                // unlocked description reuses the row label 2131888004.
                val iconAndDescription = if (viewState.isCardLocked) {
                    Pair(2131231109, 2131886416)
                } else {
                    Pair(2131231022, 2131888004)
                }
                val iconRes = iconAndDescription.first
                val descriptionRes = iconAndDescription.second
                t0.a(
                    h0_2.b(iconRes, 0, composer2),
                    k0_2.d(composer2, descriptionRes),
                    androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 32f, 0.0f, 11),
                    null,
                    null,
                    0.0f,
                    null,
                    composer2,
                    384,
                    120
                )
                composer2.q(true)
            } else {
                // With neither a banner nor a GPay row, this section emits nothing.
                composer2.U(-2020284345)
            }
            composer2.q(false)
        }
    } else {
        composer2.O()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = CardControlsComposableLambda(viewState, actionHandler, changed, 0)
    }
}

fun CardSwitchRow(
    viewState: CardControlsViewState,
    actionHandler: (Any?) -> Unit,
    composer: A0.m,
    changed: Int
) {
    val composer2 = composer as A0.t_2
    composer2.W(-573406669)
    val dirty = changed or (if (composer2.j(viewState)) 4 else 2) or (if (composer2.j(actionHandler)) 32 else 16)
    if (composer2.L(dirty and 1, (dirty and 0x13) != 18)) {
        // When this is true the holder is replaced, re-seeded from the current isCardLocked.
        val lockedChanged = composer2.i(viewState.isCardLocked)
        var remembered = composer2.I()
        val empty = A0.l.a
        if (lockedChanged || remembered === empty) {
            remembered = A0.c_2.u(viewState.isCardLocked)
            composer2.f0(remembered)
        }
        val checkedState: A0.i1_2<Boolean> = remembered as A0.h0_2<Boolean>
        val verticalAlignment = M0.d_2.k
        val fillModifier = androidx.compose.foundation.layout.c_2.d(M0.p_2.b, 1.0f)
        val padding = 16f
        val rowModifier = androidx.compose.foundation.layout.a_2.p(fillModifier, padding, 0.0f, 20f, 0.0f, 10)
        val rowPolicy = g0.h0_2.a(g0.i_2.a, verticalAlignment, composer2, 48)
        val keyHash = composer2.P
        val localMap = composer2.n()
        val materialized = M0.a_2.c(composer2, rowModifier)
        val factory = l1.j_2.b
        composer2.Y()
        if (composer2.O) {
            composer2.m(factory)
        } else {
            composer2.i0()
        }
        A0.c_2.y(composer2, l1.j_2.f, rowPolicy)
        A0.c_2.y(composer2, l1.j_2.e, localMap)
        val setKeyHash = l1.j_2.g
        if (composer2.O || composer2.I() != keyHash) {
            X4.v_2.s(keyHash, composer2, keyHash, setKeyHash)
        }
        A0.c_2.y(composer2, l1.j_2.d, materialized)
        Eh.b_2.c(2131231109, null, null, composer2, 3072, 6)
        val label = k0_2.d(composer2, 2131887118)
        val textStyle = F5.m.d(composer2)
        val textColor = F5.e_2.m(composer2)
        if (!(1.0f > 0.0)) {
            h0.a_2.a("invalid weight; must be greater than zero")
        }
        w0.H1_2.b(
            label,
            androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.a_2.p(LayoutWeightElement(1.0f, true), padding, 0.0f, 0.0f, 0.0f, 14),
                0.0f,
                padding,
                1
            ),
            textColor,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer2,
            0,
            0,
            65528
        )
        // checkedState is never written in this function. The switch's value changes only when the
        // holder is rebuilt from viewState.
        val checked: Boolean = checkedState.value
        // The callback is rebuilt only when actionHandler's slot reads exactly 32, or when the
        // slot is still empty.
        val handlerChanged = (dirty and 0x70) == 32
        var onCheckedChange = composer2.I()
        if (handlerChanged || onCheckedChange === empty) {
            onCheckedChange = Xb.z_2(actionHandler, 13)
            composer2.f0(onCheckedChange)
        }
        app.ui3.B3_2.b(checked, onCheckedChange as (Any?) -> Unit, null, false, composer2, 0, 12)
        composer2.q(true)
    } else {
        composer2.O()
    }
    val scope = composer2.s()
    if (scope != null) {
        // Re-created with the caller's original changed, not dirty.
        scope.d = CardControlsComposableLambda(viewState, actionHandler, changed, 1)
    }
}

fun Oo.c_2.createAdapter(assetPack: Ro.A_2): up.a_2 {
    return up.a_2(assetPack, o0.A0_2(this))
}

/**
 * For example, "a.b.c" relative to "a.b" gives "c", and a prefix equal to this gives Gn.c_2.c. A
 * name not under the prefix, or a prefix whose c() is true, returns this unchanged.
 */
fun Gn.c_2.relativeTo(prefix: Gn.c_2): Gn.c_2 {
    val unsafe = this.a
    val prefixUnsafe = prefix.a
    if (this != prefix && !prefixUnsafe.c()) {
        val name = unsafe.a
        val prefixName = prefixUnsafe.a
        // Only a real sub-path (followed by a '.') counts as having the prefix.
        if (!name.startsWith(prefixName, false) || name[prefixName.length] != '.') {
            return this
        }
    }
    if (!prefixUnsafe.c()) {
        if (this == prefix) {
            return Gn.c_2.c
        }
        // The +1 skips the '.' that separates the prefix from the tail.
        val tail = unsafe.a.substring(prefixUnsafe.a.length + 1)
        return Gn.c_2(tail)
    }
    return this
}
