/*
 * Draws a padded column with Compose: renderSteps shows a header image and two texts, then three
 * rows from renderStepRow, each pairing an icon with one of the preset content lambdas.
 * renderDialog wraps its close and button callbacks around sheetPlaceholder in a sheet. Each
 * function opens a restart group and builds a dirty mask from its arguments. It skips the body
 * when nothing changed and the composer allows skipping, and on exit gives any returned scope a
 * lambda built from the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package Dd

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import C6.q_2
import X4.v_2
import androidx.fragment.app.L0_2
import g0.h0_2
import g0.u_2
import app.ui2.k0_2
import app.ui2.t0
import app.ui3.T3_2

object DepositStepsKt {

    /**
     * Each lambda is created once when the object loads, with a fixed key, and is shared by every
     * composition.
     */
    val sheetPlaceholder = androidx.compose.runtime.internal.composableLambdaInstance(-559337346, false, Ae.a_2(7))

    val stepOneContent = androidx.compose.runtime.internal.composableLambdaInstance(-661164956, false, B5.a_2(7))

    val stepTwoContent = androidx.compose.runtime.internal.composableLambdaInstance(372770011, false, B5.a_2(8))

    val stepThreeContent = androidx.compose.runtime.internal.composableLambdaInstance(1074704604, false, B5.a_2(9))

    // One step: tinted icon followed by the step's content in a full-width row.
    fun renderStepRow(icon: Int, subtitle: androidx.compose.runtime.internal.ComposableLambda, composer: Composer?, changed: Int) {
        val c = composer as Composer
        c.startRestartGroup(-603863931)
        // The icon adds 4 when changed and 2 when not; the caller's flags supply the remaining
        // bits.
        val dirty = (if (c.changed(icon)) 4 else 2) or changed
        // With the icon unchanged and changed = 48, dirty is 50, and 50 and 0x13 is 18, so the
        // body is skipped if the composer is skipping; a changed icon gives 52, masked 16, and the
        // body runs.
        if (((dirty and 0x13) != 18 || !c.skipping)) {
            val centerVertically = Alignment.CenterVertically
            val modifier = Modifier
            val fillWidth = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f))
            val rowPolicy = h0_2.a(Arrangement.Start, centerVertically, c, 48)
            val keyHash = c.compoundKeyHash
            val localMap = c.currentCompositionLocalMap
            val materialized = M0.a_2.c(c, fillWidth)
            val factory = l1.j_2.b
            c.startReusableNode()
            // A node is created only on first insertion; on later compositions the existing node
            // is reused and its properties are set again.
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            A0.c_2.y(c, l1.j_2.f, rowPolicy)
            A0.c_2.y(c, l1.j_2.e, localMap)
            val setKeyHash = l1.j_2.g
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (c.inserting || c.rememberedValue() != keyHash) {
                v_2.s(keyHash, c, keyHash, setKeyHash)
            }
            A0.c_2.y(c, l1.j_2.d, materialized)
            val iconModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.l(modifier, 32), 6)
            val painter = uh.h0_2.b(icon, dirty and 0xe, c)
            val tintColor = F5.e_2.m(c)
            val tint = T0.l(tintColor, 5)
            t0.a(painter, null, iconModifier, null, j1.j_2.c, 0.0f, tint, c, 25008, 40)
            e.j_2.m(6, subtitle, c, true)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        // A null scope gets no restart lambda.
        if (scope != null) {
            scope.updateScope(Ae.d_2(icon, changed, subtitle) as (Composer, Int) -> Unit)
        }
    }

    // Header image, title and description followed by the three step rows.
    fun renderSteps(composer: Composer?, changed: Int) {
        val c = composer as Composer
        c.startRestartGroup(-1939681982)
        // Has no parameters of its own, so it skips only when the caller passes 0 and the composer
        // is skipping.
        if ((changed != 0 || !c.skipping)) {
            val horizontalPadding = 16f
            val modifier = Modifier
            val padded = androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0f, 2)
            val columnPolicy = u_2.a(Arrangement.Top, Alignment.Start, c, 0)
            val keyHash = c.compoundKeyHash
            val localMap = c.currentCompositionLocalMap
            val materialized = M0.a_2.c(c, padded)
            val factory = l1.j_2.b
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            A0.c_2.y(c, l1.j_2.f, columnPolicy)
            A0.c_2.y(c, l1.j_2.e, localMap)
            val setKeyHash = l1.j_2.g
            if (c.inserting || c.rememberedValue() != keyHash) {
                v_2.s(keyHash, c, keyHash, setKeyHash)
            }
            A0.c_2.y(c, l1.j_2.d, materialized)
            val verticalSpacing = 24f
            val headerModifier = e.j_2.b(modifier, verticalSpacing, c, modifier, 1.0f)
            t0.a(uh.h0_2.b(2131231187, 0, c), k0_2.d(c, 2131886493), headerModifier, null, null, 0.0f, null, c, 384, 120)
            T3_2.o(L0_2.k(verticalSpacing, 2131886496, c, c, modifier), null, 0L, null, 0, 0, null, null, null, c, 0, 1022)
            T3_2.i(L0_2.k(horizontalPadding, 2131886495, c, c, modifier), null, 0L, null, 0, 0, null, null, null, c, 0, 1022)
            // Each row is preceded by a spacer sized with the same 16 used for the horizontal
            // padding.
            g0.c_2.c(c, androidx.compose.foundation.layout.c_2.e(modifier, horizontalPadding))
            // Passing 48 fills the subtitle's slot in the dirty mask, so only the icon comparison
            // decides whether a row is skipped.
            renderStepRow(2131231002, stepOneContent, c, 48)
            g0.c_2.c(c, androidx.compose.foundation.layout.c_2.e(modifier, horizontalPadding))
            renderStepRow(2131231003, stepTwoContent, c, 48)
            g0.c_2.c(c, androidx.compose.foundation.layout.c_2.e(modifier, horizontalPadding))
            renderStepRow(2131231004, stepThreeContent, c, 48)
            L0_2.x(modifier, verticalSpacing, c, true)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope(B5.a_2(changed, 6) as (Composer, Int) -> Unit)
        }
    }

    // Sheet with a close action and a main button.
    fun renderDialog(onButtonClicked: () -> Unit, onCloseClicked: () -> Unit, composer: Composer?, changed: Int) {
        val c = composer as Composer
        c.startRestartGroup(636119401)
        // The button callback adds 4 or 2 and the close callback 32 or 16; when neither changed,
        // the masked value is 18 and the body can be skipped.
        val dirty = (if (c.changed(onButtonClicked)) 4 else 2) or changed or (if (c.changed(onCloseClicked)) 32 else 16)
        if (((dirty and 0x13) != 18 || !c.skipping)) {
            // Each callback is wrapped in a composable lambda with a fixed key before both go to
            // the sheet together with sheetPlaceholder.
            val closeContent = I0.i_2.d(815303217, Ae.g_2(5, onCloseClicked), c)
            val buttonContent = I0.i_2.d(1780866034, Ae.g_2(6, onButtonClicked), c)
            q_2.a(sheetPlaceholder, null, false, closeContent, buttonContent, null, 0L, null, null, null, 0.0f, null, c, 27654, 0, 4070)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope(Ae.h_2(changed, 2, onButtonClicked, onCloseClicked) as (Composer, Int) -> Unit)
        }
    }
}
