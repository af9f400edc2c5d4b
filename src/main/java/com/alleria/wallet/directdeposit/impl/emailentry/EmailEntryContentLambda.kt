/*
 * Packs many small composable bodies into one Function2<Composer, Int, Unit> object. Each instance
 * holds a callback and an index fixed at construction, and invoke runs one of 24 branches (0
 * through 22 plus a catch-all) chosen by that index. Most branches cast the composer to
 * ComposerImpl and call its L method with two bits of the changed flags. When that returns true,
 * they build a modifier, read a string resource, remember a handler wrapping the callback and pass
 * these to a button or row composable; when it returns false, they skip the group. Other branches
 * forward the callback straight to another screen composable. The callback is the only value
 * shared across branches, and the remembered handlers live in the composer's slot table, so the
 * order of changed and rememberedValue calls inside a branch must stay the same from one
 * recomposition to the next.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import actions.CallbackAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.fragment.app.L0_2
import com.alleria.transactiondetails.impl.details.ActionCardRouter
import com.alleria.wallet.valsavex.impl.landing.LandingActionLambda
import com.alleria.wallet.valsavex.impl.landing.LandingComposables
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustAction
import com.alleria.wallet.savings.impl.landing.LandingScreenKt
import components.ActionButtons
import app.ui.layout.ComposeCards
import handlers.CallbackHandler
import app.terms.TermsScreensKt
import app.ui2.ComposeHelpers
import ui.ResourceStrings
import app.ui2.TermsContent
import app.ui2.WalletScreens
import app.ui3.InfoComponents
import app.ui3.TextButtonComponents

// Shared composable body; caseIndex selects which content is emitted.
class EmailEntryContentLambda(
    val callback: (Any?) -> Unit,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {

    // The first argument is ignored.
    constructor(unused: Int, caseIndex: Int, callback: (Any?) -> Unit) : this(callback, caseIndex)

    /**
     * changed carries the caller's flags, and only its lowest two bits are read here: changed and
     * 1, and whether changed and 3 differs from 2. Branches that forward to another composable
     * pass A0.c_2.C(1) instead of changed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // caseIndex is never range-checked. Any value outside 0 to 22, negatives included, falls
        // to the else branch.
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException if another Composer implementation is passed
                // in; every branch that remembers handlers depends on it.
                val composerImpl = composer as ComposerImpl
                // When L returns false, the whole body is skipped through skipToGroupEnd, so no
                // handler is created or replaced.
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val text = ResourceStrings.getStringRes(composerImpl, R.string.my_account_import_account)
                    // The modifier comes from the bare Modifier with 16f, 0.0f and 2. The same
                    // call is repeated in most button branches, so a change to it has to be made
                    // in each one.
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    // Remembered handlers are rebuilt only when the callback changes.
                    val callbackChanged = composerImpl.changed(callback)
                    // On first composition rememberedValue returns Composer.Empty, which forces
                    // the handler to be built. On later passes the stored ActionCardRouter is kept
                    // unless changed reported a different callback.
                    var primaryAction = composerImpl.rememberedValue()
                    if (callbackChanged || primaryAction === Composer.Empty) {
                        // Both handlers wrap the same callback and differ only in the integer
                        // passed with it: 8 here and 9 below.
                        primaryAction = ActionCardRouter(callback, 8)
                        composerImpl.updateRememberedValue(primaryAction)
                    }
                    // changed is called again even though the callback is the same value, because
                    // each changed and rememberedValue call reads its own slot. Removing one would
                    // shift every slot read after it.
                    val secondaryChanged = composerImpl.changed(callback)
                    var secondaryAction = composerImpl.rememberedValue()
                    if (secondaryChanged || secondaryAction === Composer.Empty) {
                        secondaryAction = ActionCardRouter(callback, 9)
                        composerImpl.updateRememberedValue(secondaryAction)
                    }
                    // Cases 0 and 16 are the only ActionButton calls that fill both the fourth and
                    // the fifth positions. Here the text goes in the second position, and the
                    // trailing 6 and 100 are passed unchanged.
                    ActionButtons.ActionButton(
                        modifier,
                        text,
                        null,
                        primaryAction as () -> Unit,
                        secondaryAction as () -> Unit,
                        null,
                        null,
                        composerImpl,
                        6,
                        100,
                    )
                } else {
                    // Reached when L returns false; the remembered handlers are neither read nor
                    // replaced.
                    composerImpl.skipToGroupEnd()
                }
            }
            // Same shape as case 0, but with one remembered ActionCardRouter (selector 13) in the
            // fifth ActionButton position, the fourth left null and a trailing 108.
            1 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val text = ResourceStrings.getStringRes(composerImpl, R.string.my_account_manage_branch_card)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = ActionCardRouter(callback, 13)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        text,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        composerImpl,
                        6,
                        108,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Forwards the callback to LandingComposables.ErrorDialog with no L check and no skip;
            // the flag passed is A0.c_2.C(1), not changed.
            2 -> {
                LandingComposables.ErrorDialog(callback, composer, A0.c_2.C(1))
            }
            3 -> {
                // Case 3 builds its own layout node inline rather than calling a helper, then
                // emits two labeled items into that node.
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
                    // The measure policy comes from g0.u_2.a with two fixed values. It is written
                    // to the node below, together with the local map and the materialized
                    // modifier.
                    val measurePolicy = g0.u_2.a(g0.i_2.c, M0.d_2.m, composerImpl, 0)
                    val compoundKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = M0.a_2.c(composerImpl, columnModifier)
                    val constructor = l1.j_2.b
                    composerImpl.startReusableNode()
                    // While inserting, a new node is created from the constructor held in
                    // l1.j_2.b; on recomposition the existing node is reused through useNode.
                    // Either way this follows the startReusableNode call above.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    A0.c_2.y(composerImpl, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composerImpl, l1.j_2.e, localMap)
                    val setCompositeKeyHash = l1.j_2.g
                    // The compound key hash is passed to X4.v_2.s only when inserting or when the
                    // remembered value differs from the current hash, so an unchanged hash is not
                    // written again on every pass.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        X4.v_2.s(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    A0.c_2.y(composerImpl, l1.j_2.d, materializedModifier)
                    // paddingValue feeds both L0_2.k and the closing L0_2.x call, so changing it
                    // here changes both together.
                    val paddingValue = 16f
                    // s1 becomes the label of the first LabeledActionItem. L0_2.k receives
                    // paddingValue, the resource id, the composer twice and Modifier.
                    val s1 = L0_2.k(
                        paddingValue,
                        R.string.my_account_info_email_address,
                        composerImpl,
                        composerImpl,
                        Modifier,
                    )
                    // The email and home items each remember an ActionCardRouter keyed on the
                    // callback, with selectors 16 and 17, read in this order on every pass.
                    val emailChanged = composerImpl.changed(callback)
                    var emailAction = composerImpl.rememberedValue()
                    if (emailChanged || emailAction === Composer.Empty) {
                        emailAction = ActionCardRouter(callback, 16)
                        composerImpl.updateRememberedValue(emailAction)
                    }
                    // Both LabeledActionItem calls pass identical trailing arguments, ending in 0
                    // and 2040. They differ only in icon, label and handler.
                    ComposeCards.LabeledActionItem(
                        R.drawable.ic_email,
                        s1,
                        emailAction as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        0.0f,
                        0L,
                        null,
                        composerImpl,
                        0,
                        2040,
                    )
                    // The second label comes straight from getStringRes, unlike s1, which goes
                    // through L0_2.k.
                    val s2 = ResourceStrings.getStringRes(composerImpl, R.string.my_account_info_home_address)
                    val homeChanged = composerImpl.changed(callback)
                    var homeAction = composerImpl.rememberedValue()
                    if (homeChanged || homeAction === Composer.Empty) {
                        homeAction = ActionCardRouter(callback, 17)
                        composerImpl.updateRememberedValue(homeAction)
                    }
                    ComposeCards.LabeledActionItem(
                        R.drawable.ic_home,
                        s2,
                        homeAction as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        0.0f,
                        0L,
                        null,
                        composerImpl,
                        0,
                        2040,
                    )
                    // Called after both items with the same Modifier and paddingValue; the
                    // trailing true is passed unchanged.
                    L0_2.x(Modifier, paddingValue, composerImpl, true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Identical to case 1 except for the string resource and the ActionCardRouter
            // selector, 15.
            4 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val text = ResourceStrings.getStringRes(composerImpl, R.string.my_account_request_new_branch_card)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = ActionCardRouter(callback, 15)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        text,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        composerImpl,
                        6,
                        108,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Case 5 uses SavingsAdjustAction (selector 1) instead of ActionCardRouter and renders
            // a text button with the gl_retry string, building no modifier of its own.
            5 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val text = ResourceStrings.getStringRes(composerImpl, R.string.gl_retry)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = SavingsAdjustAction(callback, 1)
                        composerImpl.updateRememberedValue(action)
                    }
                    // Only the text and the handler vary here. The remaining arguments, including
                    // 1572864 and 956 at the end, are fixed.
                    TextButtonComponents.showTextButton(
                        text,
                        action as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        false,
                        composerImpl,
                        1572864,
                        956,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Cases 6 and 7 forward the callback to EmailEntryScreen and LoadingContent
            // respectively, without checking L.
            6 -> {
                ComposeHelpers.EmailEntryScreen(callback, composer, A0.c_2.C(1))
            }
            7 -> {
                LandingScreenKt.LoadingContent(callback, composer, A0.c_2.C(1))
            }
            // Case 8 is the only branch that builds its modifier with a_2.j and 12f, and it passes
            // the handler first and the modifier second to w0.V0_2.h, along with
            // LandingScreenKt.defaultTopPadding.
            8 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.j(Modifier, 12f, 0.0f, 2)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        // SavingsAdjustAction with selector 17 here; case 9 uses the same class
                        // with 22.
                        action = SavingsAdjustAction(callback, 17)
                        composerImpl.updateRememberedValue(action)
                    }
                    w0.V0_2.h(
                        action as () -> Unit,
                        modifier,
                        false,
                        null,
                        LandingScreenKt.defaultTopPadding,
                        composerImpl,
                        196656,
                        28,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Case 9 puts its handler in the fourth ActionButton position, with no text, the fifth
            // position null and a trailing 118. Case 20 and the else branch repeat this shape with
            // CallbackHandler.
            9 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = SavingsAdjustAction(callback, 22)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        null,
                        composerImpl,
                        6,
                        118,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Case 10 remembers a CallbackAction with selector 0 and passes it as the last
            // argument to InfoComponents.InfoRow, with 0 first and null third.
            10 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = CallbackAction(callback, 0)
                        composerImpl.updateRememberedValue(action)
                    }
                    InfoComponents.InfoRow(0, composerImpl, null, action as () -> Unit)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Forwards the callback to TermsScreensKt.EmailEntrySection without an L check, like
            // cases 2, 6 and 7.
            11 -> {
                TermsScreensKt.EmailEntrySection(callback, composer, A0.c_2.C(1))
            }
            // Matches case 1's layout, but with CallbackAction selector 9 and the
            // unlock-vault-account string.
            12 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val text = ResourceStrings.getStringRes(composerImpl, R.string.my_account_unlock_vault_account)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = CallbackAction(callback, 9)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        text,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        composerImpl,
                        6,
                        108,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Case 13 differs from the other button branches in two ways: its modifier is wrapped
            // by t1.m.b, and it passes 0 rather than 6 as the second-to-last ActionButton
            // argument.
            13 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val text = ResourceStrings.getStringRes(composerImpl, R.string.ie_file_officially)
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    // This block is remembered without a changed check. The
                    // LandingActionLambda(21) created on first composition is therefore kept even
                    // when the callback changes, since it takes no callback. Its slot is read
                    // before the handler's, so that order must stay.
                    var semanticsBlock = composerImpl.rememberedValue()
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = LandingActionLambda(21)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    // t1.m.b receives the modifier, false and the remembered block. Its result,
                    // not the plain modifier, is what reaches ActionButton.
                    val semanticsModifier = t1.m.b(modifier, false, semanticsBlock as (Any?) -> Unit)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = CallbackAction(callback, 16)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        semanticsModifier,
                        text,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        composerImpl,
                        0,
                        108,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Cases 14 and 15 are identical apart from the CallbackAction selector, 24 and 25.
            // Their modifier goes through c_2.d with 1.0f before the 16f call, and ActionButton
            // gets null text and a trailing 110.
            14 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
                        16f,
                        0.0f,
                        2,
                    )
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = CallbackAction(callback, 24)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        null,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        composerImpl,
                        6,
                        110,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            15 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
                        16f,
                        0.0f,
                        2,
                    )
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = CallbackAction(callback, 25)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        null,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        composerImpl,
                        6,
                        110,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Case 16 remembers two CallbackHandler instances, selectors 2 and 3, each behind its
            // own changed call so both slots advance in a fixed order. Like case 0, it fills both
            // handler positions, but it has no text.
            16 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val primaryChanged = composerImpl.changed(callback)
                    var primaryAction = composerImpl.rememberedValue()
                    if (primaryChanged || primaryAction === Composer.Empty) {
                        primaryAction = CallbackHandler(callback, 2)
                        composerImpl.updateRememberedValue(primaryAction)
                    }
                    val secondaryChanged = composerImpl.changed(callback)
                    var secondaryAction = composerImpl.rememberedValue()
                    if (secondaryChanged || secondaryAction === Composer.Empty) {
                        secondaryAction = CallbackHandler(callback, 3)
                        composerImpl.updateRememberedValue(secondaryAction)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        null,
                        null,
                        primaryAction as () -> Unit,
                        secondaryAction as () -> Unit,
                        null,
                        null,
                        composerImpl,
                        6,
                        102,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Same shape as cases 14 and 15, but with the plain modifier (no c_2.d) and
            // CallbackHandler selector 4.
            17 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = CallbackHandler(callback, 4)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        null,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        composerImpl,
                        6,
                        110,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Cases 18 and 19 both render WalletScreens.AccountDetails. Case 18 guards it with L
            // and skipToGroupEnd and passes 0 as the flag, while 19 calls it directly with
            // A0.c_2.C(1). Cases 21 and 22 split the same way for TermsContent.ViewContent.
            18 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    WalletScreens.AccountDetails(callback, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            19 -> {
                WalletScreens.AccountDetails(callback, composer, A0.c_2.C(1))
            }
            // CallbackHandler selector 24, placed in the fourth ActionButton position as in case
            // 9.
            20 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = CallbackHandler(callback, 24)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        null,
                        composerImpl,
                        6,
                        118,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            21 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    TermsContent.ViewContent(callback, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            22 -> {
                TermsContent.ViewContent(callback, composer, A0.c_2.C(1))
            }
            else -> {
                // Reuses case 20's layout with CallbackHandler selector 26. caseIndex 23 and every
                // out-of-range value land here.
                val composerImpl = composer as ComposerImpl
                if (composerImpl.L(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val callbackChanged = composerImpl.changed(callback)
                    var action = composerImpl.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        action = CallbackHandler(callback, 26)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionButtons.ActionButton(
                        modifier,
                        null,
                        null,
                        action as () -> Unit,
                        null,
                        null,
                        null,
                        composerImpl,
                        6,
                        118,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
