/*
 * Emits one connected-account row into a constraint layout: an icon box is always emitted, and a
 * status badge, a text column and a remove button may follow, each tied to one of four references
 * taken from the shared scope. The icon slot uses the first available source: icon, then iconResId
 * (small and tinted, or full), then a fixed resource id. institutionInfo alone switches on the
 * badge, the status text and the gray logo filter, and onRemove alone switches on the button. Each
 * constraint lambda is taken from what composer2.I() returns, or from
 * ConnectedAccountRowConstraints and handed to f0 when I() returns the empty marker.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.compose.runtime.MutableState as h0_2
import android.graphics.ColorMatrixColorFilter
import com.alleria.models.api.plaid.PlaidConnection
import app.ui2.g0_2
import app.ui2.k0_2
import app.ui2.t0
import app.ui3.L2_2
import app.ui3.T3_2
import w0.V0_2

/**
 * Content of a connected account row, laid out in a constraint layout: the institution logo,
 * an optional status badge over it, the account name with an optional status text and an
 * optional action button.
 */
class ConnectedAccountRow(
    private val errorState: h0_2,
    private val scope: P1.j_2,
    onLayoutChanged: () -> Unit,
    private val institutionInfo: AlertInfo?,
    private val onRemove: (() -> Unit)?,
    private val icon: T0.f_2?,
    private val iconResId: Int?,
    private val useSmallIcon: Boolean,
    private val tint: T0.v_2?,
    private val connection: PlaidConnection?,
    private val message: String,
    private val labelIcon: Int?,
    private val accountId: Long,
) : (A0.m, Int) -> Unit {

    /**
     * Builds the whole row on each call unless the skip check below returns early. Every U call
     * here is closed by a q(false) and every Y call by a q(true) on each path through the method,
     * so any new branch must keep both counts balanced. The unchecked casts cover the constraint
     * and semantics lambdas read back from I().
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: A0.m, changed: Int) {
        val centerAlignment = M0.d_2.e
        val composer2 = composer as A0.t_2
        // Only the low two bits of changed are tested: for changed = 6 (binary 110) the masked
        // value is 2, so the early return depends on y(); for changed = 0 or 1 the row is always
        // rebuilt.
        if ((changed and 3) == 2 && composer2.y()) {
            composer2.O()
            return
        }
        errorState.value = Unit
        // Clears the constraints collected in the previous composition
        scope.a.e_3.clear()
        scope.c = 0
        composer2.U(1280140352)
        var refs = scope.b
        // scope.b is created with Oi.c_2(scope, 2) only when it is null, then stored back, so
        // later calls reuse the same object.
        if (refs == null) {
            refs = Oi.c_2(scope, 2)
            scope.b = refs
        }
        val refScope = refs.b as P1.j_2
        // All four references are taken in this fixed order before any branch, so badgeRef and
        // buttonRef exist even when no badge or button is drawn, and the text constraints can
        // always refer to buttonRef.
        val iconRef = refScope.e()
        val textRef = refScope.e()
        val badgeRef = refScope.e()
        val buttonRef = refScope.e()
        // I() is compared by identity with the empty marker A0.l.a; only in that case is the
        // shared icon constraint used and handed to f0, otherwise the value I() returned is used
        // as it is.
        var iconConstraints = composer2.I()
        val empty = A0.l.a
        if (iconConstraints === empty) {
            iconConstraints = ConnectedAccountRowConstraints.icon
            composer2.f0(iconConstraints)
        }
        val modifier = M0.p_2.b
        val iconModifier = P1.j_2.d(modifier, iconRef, iconConstraints as (Any?) -> Unit)
        val boxAlignment = M0.d_2.a
        val boxPolicy = g0.o_2.d(boxAlignment, false)
        val boxKeyHash = composer2.P
        val boxLocals = composer2.n()
        val boxModifier = M0.a_2.c(composer2, iconModifier)
        val nodeFactory = l1.j_2.b
        // Y opens the outer box node; when composer2.O is true m is called with nodeFactory,
        // otherwise i0, and the same O-based choice is repeated for the logo box, the badge and
        // the text column.
        composer2.Y()
        if (composer2.O) {
            composer2.m(nodeFactory)
        } else {
            composer2.i0()
        }
        val setMeasurePolicy = l1.j_2.f
        A0.c_2.y(composer2, setMeasurePolicy, boxPolicy)
        val setLocals = l1.j_2.e
        A0.c_2.y(composer2, setLocals, boxLocals)
        val setKeyHash = l1.j_2.g
        // The key hash is written only when O is true or I() differs from the composer2.P value
        // read before Y.
        if (composer2.O || composer2.I() != boxKeyHash) {
            X4.v_2.s(boxKeyHash, composer2, boxKeyHash, setKeyHash)
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(composer2, setModifier, boxModifier)
        val info = institutionInfo
        // icon takes priority: whenever it is non-null, iconResId, useSmallIcon and tint are
        // ignored.
        if (icon != null) {
            composer2.U(-959293883)
            // The logo gets its own nested box built from modifier and 40f, and the logo inside it
            // uses the centerAlignment read at the start of the method.
            val logoBox = androidx.compose.foundation.layout.c_2.l(modifier, 40f)
            val logoBoxPolicy = g0.o_2.d(boxAlignment, false)
            val logoBoxKeyHash = composer2.P
            val logoBoxLocals = composer2.n()
            val logoBoxModifier = M0.a_2.c(composer2, logoBox)
            composer2.Y()
            if (composer2.O) {
                composer2.m(nodeFactory)
            } else {
                composer2.i0()
            }
            A0.c_2.y(composer2, setMeasurePolicy, logoBoxPolicy)
            A0.c_2.y(composer2, setLocals, logoBoxLocals)
            if (composer2.O || composer2.I() != logoBoxKeyHash) {
                X4.v_2.s(logoBoxKeyHash, composer2, logoBoxKeyHash, setKeyHash)
            }
            A0.c_2.y(composer2, setModifier, logoBoxModifier)
            val logoModifier = androidx.compose.foundation.layout.b_2.a.a(modifier, centerAlignment)
            val colorFilter: T0.w_2?
            if (info != null) {
                // Grayscale (saturation 0) color matrix for the logo while a status badge is shown
                val matrix = floatArrayOf(
                    1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                )
                // inverse is 1 - 0 = 1, so red, green and blue are exactly 0.213, 0.715 and 0.072,
                // and each of the first three rows gets these three weights; pure red (1, 0, 0)
                // thus becomes (0.213, 0.213, 0.213), while the fourth row passes alpha through
                // unchanged.
                val inverse = 1 - 0.0f
                val red = inverse * 0.213f
                val green = inverse * 0.715f
                val blue = inverse * 0.072f
                matrix[0] = red + 0.0f
                matrix[1] = green
                matrix[2] = blue
                matrix[5] = red
                matrix[6] = green + 0.0f
                matrix[7] = blue
                matrix[10] = red
                matrix[11] = green
                matrix[12] = blue + 0.0f
                val filter = T0.w_2(ColorMatrixColorFilter(matrix))
                filter.b = matrix
                colorFilter = filter
            } else {
                // Without institutionInfo the logo is drawn with a null filter.
                colorFilter = null
            }
            t0.b(icon, logoModifier, colorFilter, composer2, 48, 184)
            composer2.q(true)
            composer2.q(false)
        } else {
            val resId = iconResId
            if (resId != null) {
                composer2.U(-958501151)
                // useSmallIcon only matters on the iconResId path: true draws the resource with
                // 25f and tint, false draws it through uh.h0_2.b without tint, so tint has no
                // effect then.
                if (useSmallIcon) {
                    composer2.U(-958465718)
                    Eh.b_2.a(resId, null, androidx.compose.foundation.layout.c_2.l(modifier, 25f), 0.0f, 0L, tint, null, composer2, 384, 90)
                    composer2.q(false)
                } else {
                    composer2.U(-958183742)
                    t0.a(uh.h0_2.b(resId, 0, composer2), null, null, null, null, 0.0f, null, composer2, 48, 124)
                    composer2.q(false)
                }
                composer2.q(false)
            } else {
                composer2.U(-957914817)
                // When both icon and iconResId are null, a fixed resource id is drawn with no size
                // or tint given.
                Eh.b_2.a(2131231027, null, null, 0.0f, 0L, null, null, composer2, 0, 126)
                composer2.q(false)
            }
        }
        // Closes the outer box, so the badge below is a sibling placed by badgeRef rather than a
        // child of the icon box.
        composer2.q(true)
        // The badge is drawn only when institutionInfo is set, and then its icon comes from
        // info.icon.
        if (info == null) {
            composer2.U(1281946162)
            composer2.q(false)
        } else {
            composer2.U(1281946163)
            // Same I()/f0 pattern as the icon, using the badge constraint.
            var badgeConstraints = composer2.I()
            if (badgeConstraints === empty) {
                badgeConstraints = ConnectedAccountRowConstraints.badge
                composer2.f0(badgeConstraints)
            }
            val badgeShape = L2_2.a(P1.j_2.d(modifier, badgeRef, badgeConstraints as (Any?) -> Unit), n0.f_2.a)
            val badgeBackground = androidx.compose.foundation.a_2.b(badgeShape, F5.e_2.q(composer2), T0.q_2.a)
            val badgePolicy = g0.o_2.d(centerAlignment, false)
            val badgeKeyHash = composer2.P
            val badgeLocals = composer2.n()
            val badgeModifier = M0.a_2.c(composer2, badgeBackground)
            composer2.Y()
            if (composer2.O) {
                composer2.m(nodeFactory)
            } else {
                composer2.i0()
            }
            A0.c_2.y(composer2, setMeasurePolicy, badgePolicy)
            A0.c_2.y(composer2, setLocals, badgeLocals)
            if (composer2.O || composer2.I() != badgeKeyHash) {
                X4.v_2.s(badgeKeyHash, composer2, badgeKeyHash, setKeyHash)
            }
            A0.c_2.y(composer2, setModifier, badgeModifier)
            val badgeIconModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.l(modifier, 24f), 4f)
            t0.a(uh.h0_2.b(info.icon, 0, composer2), null, badgeIconModifier, null, null, 0.0f, null, composer2, 432, 120)
            composer2.q(true)
            composer2.q(false)
        }
        // or, unlike ||, always evaluates both h calls. The text constraints are rebuilt with
        // B5.T_2(8, iconRef, buttonRef) when either call returns true or I() yields the empty
        // marker; otherwise the value from I() is kept.
        val refsChanged = composer2.h(iconRef) or composer2.h(buttonRef)
        var textConstraints = composer2.I()
        if (refsChanged || textConstraints === empty) {
            textConstraints = B5.T_2(8, iconRef, buttonRef)
            composer2.f0(textConstraints)
        }
        val textColumn = androidx.compose.foundation.layout.a_2.p(P1.j_2.d(modifier, textRef, textConstraints as (Any?) -> Unit), 16f, 0.0f, 0.0f, 0.0f, 14)
        val columnPolicy = g0.u_2.a(g0.i_2.c, M0.d_2.m, composer2, 0)
        val columnKeyHash = composer2.P
        val columnLocals = composer2.n()
        val columnModifier = M0.a_2.c(composer2, textColumn)
        composer2.Y()
        if (composer2.O) {
            composer2.m(nodeFactory)
        } else {
            composer2.i0()
        }
        A0.c_2.y(composer2, setMeasurePolicy, columnPolicy)
        A0.c_2.y(composer2, setLocals, columnLocals)
        if (composer2.O || composer2.I() != columnKeyHash) {
            X4.v_2.s(columnKeyHash, composer2, columnKeyHash, setKeyHash)
        }
        A0.c_2.y(composer2, setModifier, columnModifier)
        // The title falls back to message when connection is null; message is also passed into the
        // button content.
        val title = connection?.institutionName ?: message
        T3_2.m(title, null, 0L, null, 0, 0, null, null, null, null, composer2, 0, 1022)
        // Status text and its 4 spacer appear only with institutionInfo, coloured by
        // info.color.
        if (info == null) {
            composer2.U(-657213509)
        } else {
            composer2.U(-657213508)
            g0.c_2.c(composer2, androidx.compose.foundation.layout.c_2.l(modifier, 4f))
            T3_2.e(k0_2.d(composer2, info.text), null, g0_2.c(composer2, info.color), null, 0, 0, null, null, null, null, composer2, 0, 1018)
        }
        // This q(false) closes whichever of the two U calls above ran, and the q(true) after it
        // closes the text column.
        composer2.q(false)
        composer2.q(true)
        // labelIcon and accountId are read only by the button content, so they have no effect when
        // onRemove is null.
        if (onRemove == null) {
            composer2.U(1283597067)
        } else {
            composer2.U(1283597068)
            var buttonConstraints = composer2.I()
            if (buttonConstraints === empty) {
                buttonConstraints = ConnectedAccountRowConstraints.button
                composer2.f0(buttonConstraints)
            }
            val buttonModifier = P1.j_2.d(modifier, buttonRef, buttonConstraints as (Any?) -> Unit)
            var buttonSemantics = composer2.I()
            if (buttonSemantics === empty) {
                buttonSemantics = ConnectedAccountRowConstraints.buttonSemantics
                composer2.f0(buttonSemantics)
            }
            // The button modifier chains the button constraint with semantics taken from I() or,
            // on the empty marker, from ConnectedAccountRowConstraints.buttonSemantics, passing
            // true.
            val semanticsModifier = t1.m.b(buttonModifier, true, buttonSemantics as (Any?) -> Unit)
            val content = I0.i_2.d(-61870911, ConnectedAccountButtonContent(labelIcon, message, accountId), composer2)
            // onRemove is handed straight to V0_2.h together with the content; the row itself
            // never calls it.
            V0_2.h(onRemove, semanticsModifier, false, null, content, composer2, 196608, 28)
        }
        composer2.q(false)
        // Closes the group opened by U(1280140352) before the references were taken.
        composer2.q(false)
    }
}
