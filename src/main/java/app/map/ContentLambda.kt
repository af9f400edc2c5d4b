/*
 * Works as a two-argument function whose behaviour is fixed at construction by an integer kind, so
 * one class can serve as several map callbacks and Compose content slots. Kinds 0, 9 and 18 read a
 * LatLng and an Int zoom and send one event object to onAction. Every other kind reads a Composer
 * and a changed-bits Int and emits UI. Most UI kinds remember a click wrapper built around
 * onAction, so the same wrapper instance is reused until onAction itself changes. Kinds 14 and 24
 * build a nested ContentLambda of kinds 15 and 25 for an inner slot. invoke always returns Unit,
 * so any result of onAction is dropped.
 */
package app.map

import app.zalrotec.ZalroTecComposables
import app.zalrotec.ClickEventInvoker
import app.zalrotec.LocationChanged
import app.bank.connections.ConnectionsLambda
import app.branch.ui.BranchSheetContent
import app.compose.screens.ActionLambda
import app.location.FetchRewards
import app.text.StringTransforms
import app.ui.buttons.Buttons
import app.ui.components.Cards
import app.ui.components.TopBars
import app.ui.icons.Icons
import app.ui.layout.ActionButton
import app.ui.links.Links
import app.ui2.StringResources
import app.ui2.Toggle
import app.ui3.InfoComponents
import app.ui3.InfoScreenParts as InfoScreens
import app.ui3.TextButtonComponents
import app.withdraw.WithdrawActionLambda
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsActionHandler
import com.alleria.transactiondetails.impl.details.ActionCardRouter
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Implements Function2 directly, with kind and onAction as plain fields, so an instance can be
 * passed wherever a (Any?, Any?) -> Any? is expected. Arguments of the wrong type for the chosen
 * kind fail with a ClassCastException at the first cast in that branch.
 */
class ContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the last branch, which renders a titled top bar.
     */
    @JvmField
    val kind: Int

    /**
     * The one callback that every branch reaches. Event kinds call it with an event object. UI
     * kinds either wrap it in a remembered click object or hand it to another composable.
     */
    @JvmField
    val onAction: (Any?) -> Any?

    constructor(i: Int, i2: Int, onAction: (Any?) -> Any?) {
        // In this constructor kind is taken from i2, and onAction is stored as given.
        this.kind = i2
        this.onAction = onAction
    }

    constructor(onAction: (Any?) -> Any?, i: Int) {
        // This constructor takes the callback first; kinds 14 and 24 use it to build their nested
        // instances.
        this.kind = i
        this.onAction = onAction
    }

    // Each kind either forwards a map event to onAction or renders one composable slot;
    // composable slots skip their work when the composer reports unchanged inputs.
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // The else branch makes the when cover every Int, so each kind has some effect. No branch
        // returns early, so control always reaches the final return.
        when (this.kind) {
            0 -> {
                // obj must be a LatLng and obj2 an Int. For example, a position with zoom 12
                // becomes one FetchCashDepositLocations event carrying that position and 12, which
                // is sent to onAction.
                val mapPosition = obj as LatLng
                val zoom = obj2 as Int
                val event = FetchCashDepositLocations(mapPosition, zoom)
                // Whatever onAction returns is not kept; invoke still ends with Unit.
                this.onAction.invoke(event)
            }
            1 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                // Only the two lowest bits of changed are tested. With changed = 2 this is false,
                // so the branch may skip. With changed = 0, 1 or 3 (for example 3 and 3 = 3) it is
                // true, so the body runs even while the composer is skipping.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                // The body renders when the inputs may differ or when the composer is not in
                // skipping mode. Otherwise skipToGroupEnd keeps the output from the previous
                // composition.
                if ((parametersChanged || !composerImpl.skipping)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    // changedInstance compares onAction with the instance recorded at this slot in
                    // the last composition, and rememberedValue then reads the following slot. The
                    // calls must keep this order on every pass, because the composer matches slots
                    // by position.
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    // A new ActionLambda(onAction, 27) is stored on the first composition, when
                    // the slot holds Composer.Empty, or when onAction is a different instance.
                    // Otherwise the stored wrapper is reused, so IconTopBar receives an identical
                    // click object across recompositions.
                    if (actionChanged || action == Composer.Empty) {
                        action = ActionLambda(onAction, 27)
                        composerImpl.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    TopBars.IconTopBar(Icons.NAVIGATION, modifier, null, onClick, null, null, composerImpl, 54, 52)
                } else {
                    // When the body is skipped, skipToGroupEnd moves the composer past this
                    // group's recorded slots, so the next composition still finds them at the same
                    // positions.
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // The button text is a string resource looked up through the composer on each
                    // non-skipped pass. The remembered ConnectionsLambda(onAction, 1) becomes the
                    // button's click.
                    val text = StringResources.getStringRes(composerImpl, 2131887803)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ConnectionsLambda(onAction, 1)
                        composerImpl.updateRememberedValue(action)
                    }
                    // Only the text, the click and the composer carry values; the remaining
                    // optional arguments are null or false.
                    TextButtonComponents.TextButton(text, action as Function0<*>, null, false, null, null, false, false, null, false, composerImpl, 1572864, 956)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // Unlike kinds 1 and 2, this modifier comes from a_2.j with 12.0f. The
                    // outlined button gets ActionButton.CONTENT and the remembered
                    // ConnectionsLambda(onAction, 4).
                    val modifier = androidx.compose.foundation.layout.a_2.j(Modifier, 12.0f, 0.0f, 2)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ConnectionsLambda(onAction, 4)
                        composerImpl.updateRememberedValue(action)
                    }
                    Buttons.outlinedButton(action as Function0<*>, modifier, false, null, ActionButton.CONTENT, composerImpl, 196656, 28)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = obj as Composer
                // obj2 is cast only so that a non-Int fails here. Its bits are not passed on; the
                // flags come from A0.c_2.C(1) instead, and no skip check is made in this branch.
                obj2 as Int
                val flags = A0.c_2.C(1)
                // Toggle.Content receives onAction itself rather than a remembered wrapper.
                Toggle.Content(this.onAction, composer, flags)
            }
            5 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    val title = StringResources.getStringRes(composerImpl, 2131886677)
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    // Two wrappers are remembered in consecutive slots, each guarded by its own
                    // changedInstance call. When onAction changes, both are rebuilt on the same
                    // pass; otherwise neither is rebuilt.
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    // Composer.Empty is read once, so both comparisons below test against the same value.
                    val empty = Composer.Empty
                    if (actionChanged || action == empty) {
                        action = ConnectionsLambda(onAction, 8)
                        composerImpl.updateRememberedValue(action)
                    }
                    // The first wrapper, ConnectionsLambda(onAction, 8), goes to TopBar's fourth
                    // argument. The second, ConnectionsLambda(onAction, 9), goes to the fifth,
                    // next to a resource title.
                    val onNavigation = action as Function0<*>
                    val secondActionChanged = composerImpl.changedInstance(onAction)
                    var secondAction = composerImpl.rememberedValue()
                    if (secondActionChanged || secondAction == empty) {
                        secondAction = ConnectionsLambda(onAction, 9)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    TopBars.TopBar(modifier, title, null, onNavigation, secondAction as Function0<*>, null, null, composerImpl, 6, 100)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // Apart from the modifier, the only content here is the remembered
                    // ConnectionsLambda(onAction, 15) in TopBar's fifth argument. Kinds 8, 19, 21
                    // and 27 make the same call with other wrappers.
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ConnectionsLambda(onAction, 15)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, null, null, null, action as Function0<*>, null, null, composerImpl, 6, 110)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // The modifier is built by passing c_2.d(Modifier, 1.0f) to a_2.l with 16.0f;
                    // kind 22 builds its modifier the same way.
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), 16.0f
                    )
                    // No click wrapper is remembered in this branch. The card's content is a
                    // BranchSheetContent over onAction, passed through I0.i_2.d with a fixed Int
                    // and the composer. It is created again on every non-skipped pass.
                    Cards.Card(0.0f, 0.0f, 3078, 6, composerImpl, I0.i_2.d(-1412099327, BranchSheetContent(this.onAction, 1), composerImpl), modifier)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        // Same call shape as kind 6; only the wrapper differs, here
                        // ConnectionsLambda(onAction, 23).
                        action = ConnectionsLambda(onAction, 23)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, null, null, null, action as Function0<*>, null, null, composerImpl, 6, 110)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                // Same argument shape as kind 0, but the LatLng and zoom become a LocationChanged
                // event.
                val location = obj as LatLng
                val zoom = obj2 as Int
                val event = LocationChanged(location, zoom)
                this.onAction.invoke(event)
            }
            10 -> {
                val composer = obj as Composer
                obj2 as Int
                // Kinds 10 to 13 follow kind 4. onAction goes straight to a header, body or footer
                // composable with flags from A0.c_2.C(1), and the incoming Int only has its type
                // checked.
                val flags = A0.c_2.C(1)
                ZalroTecComposables.Header(this.onAction, composer, flags)
            }
            11 -> {
                val composer = obj as Composer
                obj2 as Int
                val flags = A0.c_2.C(1)
                // Kinds 11, 12 and 13 call three different InfoScreens members in turn with
                // identical arguments.
                InfoScreens.Header(this.onAction, composer, flags)
            }
            12 -> {
                val composer = obj as Composer
                obj2 as Int
                val flags = A0.c_2.C(1)
                InfoScreens.Body(this.onAction, composer, flags)
            }
            13 -> {
                val composer = obj as Composer
                obj2 as Int
                val flags = A0.c_2.C(1)
                InfoScreens.Footer(this.onAction, composer, flags)
            }
            14 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // This TopBar receives no click wrapper of its own. Its sixth argument wraps a
                    // new ContentLambda of kind 15 over the same onAction, so kind 15 supplies
                    // that slot's content. Its padding is built by a_2.p with 16.0f and 8.0f.
                    TopBars.TopBar(
                        androidx.compose.foundation.layout.a_2.p(Modifier, 16.0f, 0.0f, 8.0f, 0.0f, 10), null, null,
                        null, null, I0.i_2.d(-2056684604, ContentLambda(this.onAction, 15), composerImpl), null, composerImpl, 196614, 94
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // ClickEventInvoker(onAction, 4) is remembered and passed as IconAction's last
                    // argument. Kinds 17 and 28 make the same IconAction call with
                    // WithdrawActionLambda(onAction, 9) and
                    // ConnectedAccountsActionHandler(onAction, 20).
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ClickEventInvoker(onAction, 4)
                        composerImpl.updateRememberedValue(action)
                    }
                    InfoComponents.IconAction(0, composerImpl, null, action as Function0<*>)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // Here the remembered ClickEventInvoker(onAction, 22) goes in TopBar's fourth
                    // argument, beside a resource title, and the fifth argument is null. This is
                    // the reverse of kind 6.
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    val title = StringResources.getStringRes(composerImpl, 2131886259)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ClickEventInvoker(onAction, 22)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, title, null, action as Function0<*>, null, null, null, composerImpl, 6, 116)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        // Only the wrapper type differs from kind 15:
                        // WithdrawActionLambda(onAction, 9).
                        action = WithdrawActionLambda(onAction, 9)
                        composerImpl.updateRememberedValue(action)
                    }
                    InfoComponents.IconAction(0, composerImpl, null, action as Function0<*>)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            18 -> {
                // The third map-event kind: the LatLng and zoom become a FetchRewards event. As
                // with kinds 0 and 9, no composer is involved and nothing is remembered.
                val location = obj as LatLng
                val zoom = obj2 as Int
                val event = FetchRewards(location, zoom)
                this.onAction.invoke(event)
            }
            19 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // Same call shape as kind 6, with WithdrawActionLambda(onAction, 17) in the
                    // fifth argument.
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = WithdrawActionLambda(onAction, 17)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, null, null, null, action as Function0<*>, null, null, composerImpl, 6, 110)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // A resource title plus a fifth-argument wrapper,
                    // WithdrawActionLambda(onAction, 19). Kind 26 and the else branch use the same
                    // shape.
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    val title = StringResources.getStringRes(composerImpl, 2131887457)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = WithdrawActionLambda(onAction, 19)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, title, null, null, action as Function0<*>, null, null, composerImpl, 6, 108)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // Again the kind 6 shape, this time with WithdrawActionLambda(onAction, 28).
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = WithdrawActionLambda(onAction, 28)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, null, null, null, action as Function0<*>, null, null, composerImpl, 6, 110)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), 16.0f
                    )
                    // The LinkButton shows this resource text, is laid out with the modifier
                    // above, and clicks through the remembered WithdrawActionLambda(onAction, 26).
                    val text = StringResources.getStringRes(composerImpl, 2131886577)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = WithdrawActionLambda(onAction, 26)
                        composerImpl.updateRememberedValue(action)
                    }
                    Links.LinkButton(text, action as Function0<*>, modifier, null, false, false, 0L, composerImpl, 384, 248)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    // ConnectedAccountsActionHandler(onAction, 5) goes to TopBar's fourth
                    // argument; no title is given.
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ConnectedAccountsActionHandler(onAction, 5)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, null, null, action as Function0<*>, null, null, null, composerImpl, 6, 118)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // The padding comes from a_2.p with 16.0f as its only non-zero value.
                    val modifier = androidx.compose.foundation.layout.a_2.p(Modifier, 16.0f, 0.0f, 0.0f, 0.0f, 10)
                    val title = StringResources.getStringRes(composerImpl, 2131888038)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ConnectedAccountsActionHandler(onAction, 14)
                        composerImpl.updateRememberedValue(action)
                    }
                    // Combines a title, a fourth-argument wrapper
                    // ConnectedAccountsActionHandler(onAction, 14), and a sixth-argument slot
                    // built from a nested ContentLambda of kind 25. That nested kind supplies the
                    // text button for the slot.
                    TopBars.TopBar(
                        modifier, title, null, action as Function0<*>, null, I0.i_2.d(-1129956778, ContentLambda(onAction, 25), composerImpl), null, composerImpl,
                        196614, 84
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    // Unlike kind 2, which passes null in this position, the text button here gets
                    // a modifier from a_2.p with 12.0f.
                    val modifier = androidx.compose.foundation.layout.a_2.p(Modifier, 0.0f, 0.0f, 12.0f, 0.0f, 11)
                    val text = StringResources.getStringRes(composerImpl, 2131886183)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ConnectedAccountsActionHandler(onAction, 13)
                        composerImpl.updateRememberedValue(action)
                    }
                    // The remembered ConnectedAccountsActionHandler(onAction, 13) is the click,
                    // and the resource string above is the text.
                    TextButtonComponents.TextButton(text, action as Function0<*>, modifier, false, null, null, false, false, null, false, composerImpl, 1573248, 952)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), 16.0f, 0.0f, 2
                    )
                    // The modifier is built the same way as in the else branch. The title and the
                    // fifth-argument wrapper ConnectedAccountsActionHandler(onAction, 16) complete
                    // the kind 20 shape.
                    val title = StringResources.getStringRes(composerImpl, 2131886604)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ConnectedAccountsActionHandler(onAction, 16)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, title, null, null, action as Function0<*>, null, null, composerImpl, 6, 108)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16.0f, 0.0f, 2)
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        // Same call shape as kind 6, with ConnectedAccountsActionHandler(onAction,
                        // 19) in the fifth argument.
                        action = ConnectedAccountsActionHandler(onAction, 19)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, null, null, null, action as Function0<*>, null, null, composerImpl, 6, 110)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        // Same IconAction call as kinds 15 and 17, with the wrapper
                        // ConnectedAccountsActionHandler(onAction, 20).
                        action = ConnectedAccountsActionHandler(onAction, 20)
                        composerImpl.updateRememberedValue(action)
                    }
                    InfoComponents.IconAction(0, composerImpl, null, action as Function0<*>)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for any kind outside 0 to 28, for example 29 or -1. The body then
                // renders a titled top bar whose click goes through the remembered
                // ActionCardRouter(onAction, 5).
                val composer = obj as Composer
                val changed = obj2 as Int
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if ((parametersChanged || !composerImpl.skipping)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), 16.0f, 0.0f, 2
                    )
                    // The resource string passes through StringTransforms.transform with 3 before
                    // it reaches TopBar. The result is not remembered, so it is recomputed on
                    // every non-skipped pass.
                    val title = StringTransforms.transform(3, StringResources.getStringRes(composerImpl, 2131886409))
                    val actionChanged = composerImpl.changedInstance(onAction)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action == Composer.Empty) {
                        action = ActionCardRouter(onAction, 5)
                        composerImpl.updateRememberedValue(action)
                    }
                    TopBars.TopBar(modifier, title, null, null, action as Function0<*>, null, null, composerImpl, 6, 108)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
