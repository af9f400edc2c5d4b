/*
 * Holds the bodies of many small Compose UI functions in one invokable class. Each instance stores
 * an integer kind and four captured values. invoke casts those values to the types its kind
 * expects, then calls a screen, row or button function with the Composer from the first argument.
 * Most kinds are single forwarding calls. Kinds 6, 9, 10, 11, 13, 15, 17, 21 and 22 build their UI
 * inline: they test the second argument's low bits through composer.L, and they reuse the value
 * from composer.I(), building a new one for composer.f0 only when a tracked input reports a change
 * or that value is Composer.Empty. The constructors differ only in how they map parameters onto
 * arg1..arg4, so a caller must use the constructor whose order matches what its kind reads.
 */
package app.ui.layout

import A0.*
import A0.J0_2
import accounts.ExternalAccount
import actions.SubmitAction
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.L0_2
import billpay.BillPayGuideState
import buttons.PrimaryButton
import cardactions.CardLabels
import cardactions.CardSubmitAction
import cardactions.EventAction
import cardform.CardFormState
import cashflow.CashFlowRows
import clicks.ClickAction
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsActionHandler
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountState
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowSpendAndLimit
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.onboarding.weltafen.impl.ssn.SsnState
import com.alleria.transactiondetails.impl.details.TransactionDetailRows
import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryAction
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryContent
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsState
import components.BillPayGuideContent
import components.LabeledValueRow
import components.ListContainer
import app.ui3.OfferCardLayout
import components.PageIndex
import components.SelectionInputRow
import app.ui3.TextButtonComponents
import app.ui3.TextComponents
import components.TitledInputRow
import consent.ConsentItem
import consentactions.ContinueAction
import contributions.ContributionSchedule
import controls.EnabledState
import controls.ToggleRow
import details.DetailRows
import details.DetailsHeader
import editprofile.EditProfileFooter
import app.editprofile.EditProfileViewState
import events.EventSink
import forms.FormScreen
import forms.FormState
import indicators.Indicators
import inputactions.InputChangeAction
import inputs.InputField
import inputs.InputScreenState
import listcontent.ListItemsContent
import pagecontent.PageItemContent
import pages.PagesState
import pickers.OptionPicker
import profile.ProfileState
import selection.SelectionState
import shipping.ShippingScreens
import ssninput.SsnInputContent
import toggles.ToggleAction
import toolbars.ToolbarContent
import app.ui2.AutoContributionScreens
import app.ui2.BalanceScreens
import app.ui2.DisconnectAccountKt
import app.ui2.ExternalAccountCard
import app.ui2.LayoutAndLogUtils
import uikit.TermsContent
import app.ui2.UserInfoParsingKt
import app.ui2.WalletUi
import walletmodels.WalletUiState
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.lazy.LazyListState

/**
 * Composable lambda bodies bundled into one class; [kind] picks which body runs and
 * [arg1]..[arg4] hold the captured values.
 */
class ComposeLambda : (Any?, Any?) -> Unit {
    /**
     * Selects the branch that invoke runs. Values 0 to 26 each have their own branch, and every
     * other value reaches the terms content in the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * The four captured values. Each branch casts them to its own types, and which slot a value
     * lands in depends on the constructor that built the instance, not on what the value means.
     */
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?
    @JvmField
    val arg4: Any?

    constructor(flags: Int, kind: Int, arg2: Any?, arg4: Any?, arg1: zm.e_2?, arg3: zm.e_2?) {
        // Parameter names follow the field each one fills: the two untyped values go to arg2 and
        // arg4, and the two zm.e_2 values go to arg1 and arg3.
        this.kind = kind
        this.arg2 = arg2
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Positional form: the four values fill arg1 to arg4 in order, and kind comes last.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, kind: Int) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Same positional mapping as the five-argument form, with flags placed before kind.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Takes values in the order arg2, arg3, arg1, arg4. The Boolean only separates this signature
     * from the six-argument positional one.
     */
    constructor(arg2: Any?, arg3: Any?, arg1: Any?, arg4: Any?, flags: Int, kind: Int, reordered: Boolean) {
        this.kind = kind
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg1 = arg1
        this.arg4 = arg4
    }

    /**
     * Fixes kind 10. The pager state goes to arg2, the pages to arg3, and the primary and
     * secondary callbacks to arg1 and arg4, which matches the casts in the kind 10 branch.
     */
    constructor(pagerState: k0.e_2?, pages: PagesState?, onPrimary: Function0<*>?, onSecondary: Function0<*>?) {
        this.kind = 10
        this.arg2 = pagerState
        this.arg3 = pages
        this.arg1 = onPrimary
        this.arg4 = onSecondary
    }

    /**
     * Fixes kind 3. Options and the selected index fill arg1 and arg2, while the modifier goes to
     * arg4 and the callback to arg3, the order in which the kind 3 branch unpacks them.
     */
    constructor(options: ImmutableList?, selectedIndex: Int?, modifier: Modifier?, onSelect: Function1<*, *>?, flags: Int) {
        this.kind = 3
        this.arg1 = options
        this.arg2 = selectedIndex
        this.arg4 = modifier
        this.arg3 = onSelect
    }

    /**
     * p1 is the Composer and p2 an Int change mask. Forwarding kinds pass only p1 along, while the
     * inline kinds read the low bits of p2 before emitting anything.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // A kind paired with values of the wrong types fails here with a cast exception, because
        // each branch casts its captured values without checking them first.
        when (kind) {
            0 -> {
                // Forwards all four values in their stored order, with the callback first and the
                // modifier last.
                CommonScreens.messageScreen(arg1 as Function0<Unit>, arg2 as String, arg3 as String, arg4 as Modifier, p1 as Composer, A0.c_2.C(1))
            }
            1 -> {
                WalletUi.walletContent(arg1 as WalletUiState, arg2 as w0.m1_2, arg3 as Function1<Any?, Unit>, arg4 as Modifier, p1 as Composer, A0.c_2.C(1))
            }
            2 -> {
                BalanceScreens.balanceSelector(arg1 as ImmutableList, arg2 as String, arg3 as Function1<Any?, Unit>, arg4 as Modifier, p1 as Composer, A0.c_2.C(1))
            }
            3 -> {
                // The modifier is read from arg4 and the callback from arg3 because the kind 3
                // constructor stored them that way. The final argument is built from 385 rather
                // than the 1 used by most forwarding kinds.
                OptionPicker.picker(arg1 as ImmutableList, arg2 as Int?, arg4 as Modifier, arg3 as Function1<Any?, Unit>, p1 as Composer, A0.c_2.C(385))
            }
            4 -> {
                // Reads arg2 and arg3 as the two strings and arg1 as the click callback, so
                // instances of this kind must come from a constructor that put the callback in
                // arg1.
                TitledInputRow.row(arg2 as String, arg3 as String, arg1 as Function0<Unit>, arg4 as Function1<Any?, Unit>, p1 as Composer, A0.c_2.C(1))
            }
            5 -> {
                // Same slot order as kind 4, with the selection state in arg2 and the no-argument
                // callback in arg1.
                SelectionInputRow.row(arg2 as SelectionState, arg3 as Function1<Any?, Unit>, arg1 as Function0<Unit>, arg4 as Function1<Any?, Unit>, p1 as Composer, A0.c_2.C(1))
            }
            6 -> {
                val text = arg1 as MutableState<*>
                val onSubmit = arg2 as Function1<*, *>
                val onError = arg3 as Function1<*, *>
                val error = arg4 as MutableState<*>
                val composer = p1 as A0.t_2
                val changed = p2 as Int
                // Masking with 3 keeps the low two bits of p2. For p2 = 2, shouldRun is false; for
                // 0, 1 or 3 it is true. Together with the lowest bit it goes to composer.L, and
                // when that returns false the branch calls composer.O instead of building the
                // button.
                val shouldRun = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.L(changedBit, shouldRun)) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(Modifier, 16f)
                    val groupKey: Int
                    val labelRes: Int
                    // The group key and the label resource both flip on the same blank test. For
                    // text "  ", isBlank is true, so the second pair is used and hasText below is
                    // false.
                    if (!(text.value as CharSequence).isBlank()) {
                        groupKey = 947578085
                        labelRes = 2131886592
                    } else {
                        groupKey = 947678339
                        labelRes = 2131886850
                    }
                    val label = L0_2.l(composer, groupKey, labelRes, composer, false)
                    val hasText = !(text.value as CharSequence).isBlank()
                    // Using or rather than || makes both h calls run on every pass, so each
                    // callback is checked even when the first already reports a change.
                    val callbacksChanged = composer.h(onSubmit) or composer.h(onError)
                    var onClick = composer.I()
                    // A new SubmitAction is built only when a callback changed or composer.I()
                    // returned Composer.Empty. Otherwise the value returned by composer.I() is
                    // used unchanged as the click handler.
                    if (callbacksChanged || onClick === Composer.Empty) {
                        onClick = SubmitAction(text, onSubmit, error, onError)
                        composer.f0(onClick)
                    }
                    // hasText goes in the fifth position, the slot kinds 13 and 15 fill with their
                    // readiness flag, so blank input puts false there.
                    PrimaryButton.button(label, onClick as Function0<Unit>, modifier, null, hasText, false, 0L, composer, 384, 232)
                } else {
                    composer.O()
                }
            }
            7 -> {
                // The final argument is built from 385, as in kinds 3 and 18.
                FormScreen.form(arg1 as FormState, arg2 as Function1<Any?, Unit>, arg3 as Function1<Any?, Unit>, arg4 as EventSink, p1 as Composer, A0.c_2.C(385))
            }
            8 -> {
                // The strings come from arg2 and arg3 and the callback from arg1, the same layout
                // as kind 4.
                LabeledValueRow.row(arg2 as String, arg3 as String, arg1 as Function1<Any?, Unit>, arg4 as Modifier, p1 as Composer, A0.c_2.C(1))
            }
            9 -> {
                val status = arg1 as MutableState<*>
                val labels = arg2 as CardLabels
                val focusManager = arg3 as R0.i_2
                val onSubmit = arg4 as Function1<*, *>
                val composer = p1 as A0.t_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.L(changedBit, shouldRun)) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), 16f)
                    val label: String
                    // Only an EnabledState status selects labels.enabledLabelRes. Any other value,
                    // including null, selects the disabled label.
                    if (status.value is EnabledState) {
                        // Each branch sits between U with its own key and q(false), so the two
                        // label paths are kept under distinct keys.
                        composer.U(64759736)
                        label = UserInfoParsingKt.stringResource(composer, labels.enabledLabelRes)
                        composer.q(false)
                    } else {
                        composer.U(64853015)
                        label = UserInfoParsingKt.stringResource(composer, labels.disabledLabelRes)
                        composer.q(false)
                    }
                    // The same type test feeds the button's fifth argument, keeping the label and
                    // that flag in step.
                    val isEnabledState = status.value is EnabledState
                    val inputsChanged = composer.j(focusManager) or composer.h(onSubmit)
                    var onClick = composer.I()
                    if (inputsChanged || onClick === Composer.Empty) {
                        // CardSubmitAction takes 1 as its first argument here, whereas kind 13
                        // uses a three-argument form built from the focus manager, the callback
                        // and the entries state.
                        onClick = CardSubmitAction(1, status, onSubmit, focusManager)
                        composer.f0(onClick)
                    }
                    PrimaryButton.button(label, onClick as Function0<Unit>, modifier, null, isEnabledState, false, 0L, composer, 384, 232)
                } else {
                    composer.O()
                }
            }
            10 -> {
                // arg2 holds the pager state set by the kind 10 constructor. It is passed to the
                // pager, and its j() value feeds the page indicator below.
                val pagerState = arg2 as k0.B_2
                val pages = arg3 as PagesState
                val onPrimary = arg1 as Function0<*>
                val onSecondary = arg4 as Function0<*>
                val composer = p1 as A0.t_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.L(changedBit, shouldRun)) {
                    // The outer node follows a fixed sequence: build the measure policy, read
                    // composer.P and composer.n(), call Y(), choose between m and i0 on
                    // composer.O, then apply the policy, map, key hash and modifier through
                    // A0.c_2.y. The same sequence is repeated for the button group and in kinds 11
                    // and 15, so a change to one copy usually belongs in all of them.
                    val rootModifier = g0.c_2.l(androidx.compose.foundation.layout.c_2.c)
                    val verticalArrangement = g0.i_2.c
                    val horizontalAlignment = M0.d_2.m
                    val measurePolicy = g0.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.c(composer, rootModifier)
                    val nodeFactory = l1.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.c_2.y(composer, setMeasurePolicy, measurePolicy)
                    val setLocalMap = l1.j_2.e
                    A0.c_2.y(composer, setLocalMap, localMap)
                    val setKeyHash = l1.j_2.g
                    // The key hash is written through X4.v_2.s only when composer.O is set or
                    // composer.I() differs from the hash read before Y().
                    if (composer.O || composer.I() != compositeKeyHash) {
                        X4.v_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.c_2.y(composer, setModifier, materialized)
                    val modifierCompanion = Modifier
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight is 1.0f, capped at Float.MAX_VALUE, with fill true. The pager
                    // therefore takes the weighted share of its parent's space on top of its
                    // full-width modifier.
                    val pagerModifier = fullWidth.then(LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE,
                            true))
                    val pagerAlignment = M0.d_2.j
                    // pages is captured in the per-page content lambda built from
                    // PageItemContent(pages, 3), while pagerState is passed in the last position.
                    OfferCardLayout.pager(0.0f, 1572864, 16316, composer, I0.i_2.d(62627662, PageItemContent(pages, 3), composer), pagerAlignment, pagerModifier, null,
                            null, null, null, null, null, pagerState, false)
                    val centerAlignment = M0.d_2.n
                    val element = HorizontalAlignElement(centerAlignment)
                    val largeSpacing = 24f
                    val indicatorModifier = androidx.compose.foundation.layout.a_2.p(element, 0.0f, largeSpacing, 0.0f, 0.0f, 13)
                    // The indicator count and the third argument of PageIndex.wrap both come from
                    // the same b() call on pages.pages. With 3 pages, the indicator gets 3 and
                    // wrap gets pagerState.j(), 0 and 3.
                    Indicators.pageIndicator((pages.pages as Am.a_2).b(), PageIndex.wrap(pagerState.j(), 0, (pages.pages as Am.a_2).b()), indicatorModifier, 0.0f, 0L, 0L, composer,
                            0, 56)
                    val buttonsWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val spacing = 16f
                    val buttonsModifier = androidx.compose.foundation.layout.a_2.m(buttonsWidth, spacing, largeSpacing)
                    val buttonsPolicy = g0.u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val buttonsKeyHash = composer.P
                    val buttonsLocalMap = composer.n()
                    val buttonsMaterialized = M0.a_2.c(composer, buttonsModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    A0.c_2.y(composer, setMeasurePolicy, buttonsPolicy)
                    A0.c_2.y(composer, setLocalMap, buttonsLocalMap)
                    if (composer.O || composer.I() != buttonsKeyHash) {
                        X4.v_2.s(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, setModifier, buttonsMaterialized)
                    val primaryModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    // The primary button always has false in its fifth position and
                    // pages.inProgress in its sixth, so between passes only the progress value
                    // varies.
                    val primaryLabel = UserInfoParsingKt.stringResource(composer, 2131886989)
                    val primaryInProgress = pages.inProgress
                    val primaryChanged = composer.h(onPrimary)
                    var onPrimaryClick = composer.I()
                    val empty = Composer.Empty
                    if (primaryChanged || onPrimaryClick === empty) {
                        // ClickAction(3, onPrimary) is rebuilt only when onPrimary changes or
                        // nothing was stored yet. The secondary button uses ClickAction(4,
                        // onSecondary) in the same way.
                        onPrimaryClick = ClickAction(3, onPrimary)
                        composer.f0(onPrimaryClick)
                    }
                    PrimaryButton.button(primaryLabel, onPrimaryClick as Function0<Unit>, primaryModifier, null, false, primaryInProgress, 0L, composer, 384, 184)
                    // The secondary text button is added only when pages.hasSecondaryAction is
                    // true. The else branch still calls U with a fixed key, so both outcomes are
                    // followed by the same q(false).
                    if (pages.hasSecondaryAction) {
                        pm.h_2.o(spacing, -1996987306, composer, composer, modifierCompanion)
                        val secondaryModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                        val secondaryLabel = UserInfoParsingKt.stringResource(composer, 2131887035)
                        val secondaryInProgress = pages.inProgress
                        val secondaryChanged = composer.h(onSecondary)
                        var onSecondaryClick = composer.I()
                        if (secondaryChanged || onSecondaryClick === empty) {
                            onSecondaryClick = ClickAction(4, onSecondary)
                            composer.f0(onSecondaryClick)
                        }
                        TextButtonComponents.textButton(secondaryLabel, onSecondaryClick as Function0<Unit>, secondaryModifier, false, null, null, false, false, null, secondaryInProgress, composer, 384, 504)
                    } else {
                        composer.U(-2001539191)
                    }
                    // These closing calls mirror the openings above: q(false) after the secondary
                    // branch, then one q(true) for each of the two Y() node starts.
                    composer.q(false)
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.O()
                }
            }
            11 -> {
                val onEvent = arg1 as Function1<*, *>
                // content and input are both InputScreenState, read from arg2 and arg3. content
                // drives the title, the input toggle and the list, while input only supplies
                // inputValue.
                val content = arg2 as InputScreenState
                val input = arg3 as InputScreenState
                val listState = arg4 as LazyListState
                val composer = p1 as A0.t_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.L(changedBit, shouldRun)) {
                    val modifierCompanion = Modifier
                    val rootModifier = g0.c_2.m(modifierCompanion)
                    val measurePolicy = g0.u_2.a(g0.i_2.c, M0.d_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.c(composer, rootModifier)
                    val nodeFactory = l1.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    A0.c_2.y(composer, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composer, l1.j_2.e, localMap)
                    val setKeyHash = l1.j_2.g
                    if (composer.O || composer.I() != compositeKeyHash) {
                        X4.v_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    val spacing = 16f
                    val topBarModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
                    val eventChanged = composer.h(onEvent)
                    var onBack = composer.I()
                    val empty = Composer.Empty
                    if (eventChanged || onBack === empty) {
                        // EventAction(onEvent, 18) becomes the top bar's fourth argument and is
                        // rebuilt only when onEvent changes.
                        onBack = EventAction(onEvent, 18)
                        composer.f0(onBack)
                    }
                    TopBar.topBar(topBarModifier, null, null, onBack as Function0<Unit>, null, null, null, composer, 6, 118)
                    val largeSpacing = 24f
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, largeSpacing))
                    val titleModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, spacing, 0.0f, 2)
                    TextComponents.bodyText(UserInfoParsingKt.stringResource(composer, content.titleRes), titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                    // When h reports that input.inputValue changed, the stored value is replaced
                    // by a fresh A0.c_2.u(input.inputValue), which is then read as a MutableState.
                    val valueChanged = composer.h(input.inputValue)
                    var valueSlot = composer.I()
                    if (valueChanged || valueSlot === empty) {
                        valueSlot = A0.c_2.u(input.inputValue)
                        composer.f0(valueSlot)
                    }
                    val inputState: State<*> = valueSlot as MutableState<*>
                    // The field is emitted only when content.showInput is true. Its value is read
                    // from inputState, and its change handler is InputChangeAction(onEvent, 4).
                    if (content.showInput) {
                        pm.h_2.o(largeSpacing, -1325402361, composer, composer, modifierCompanion)
                        val value = inputState.value as B1.A_2
                        val fieldEventChanged = composer.h(onEvent)
                        var onValueChange = composer.I()
                        if (fieldEventChanged || onValueChange === empty) {
                            onValueChange = InputChangeAction(onEvent, 4)
                            composer.f0(onValueChange)
                        }
                        InputField.field(value, onValueChange as Function1<Any?, Unit>, composer, 0)
                    } else {
                        composer.U(-1328573382)
                    }
                    // q(false) closes whichever branch ran above, either pm.h_2.o or U.
                    composer.q(false)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, largeSpacing))
                    // The list content depends on content, onEvent and inputState. A new
                    // inputState object from the step above therefore also forces a new
                    // ListItemsContent.
                    val itemsChanged = composer.j(content) or composer.h(onEvent) or composer.h(inputState)
                    var listContent = composer.I()
                    if (itemsChanged || listContent === empty) {
                        listContent = ListItemsContent(content, onEvent, inputState, 14)
                        composer.f0(listContent)
                    }
                    ListContainer.list(null, listState, null, null, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 0, 509)
                    // q(true) pairs with the single Y() at the start of this branch.
                    composer.q(true)
                } else {
                    composer.O()
                }
            }
            12 -> {
                ExternalAccountCard.card(arg2 as ExternalAccount, arg3 as Function1<Any?, Unit>, arg1 as Function0<Unit>, arg4 as Modifier, p1 as Composer, A0.c_2.C(1))
            }
            13 -> {
                val entries = arg1 as MutableState<*>
                val form = arg2 as CardFormState
                val focusManager = arg3 as R0.i_2
                val onSubmit = arg4 as Function1<*, *>
                val composer = p1 as A0.t_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.L(changedBit, shouldRun)) {
                    // h is given entries.value, the list itself, not the entries state, so
                    // allValid is recomputed only when a different list object is stored.
                    val entriesChanged = composer.h(entries.value as List<*>)
                    var allValidSlot = composer.I()
                    val empty = Composer.Empty
                    if (entriesChanged || allValidSlot === empty) {
                        // all returns true for an empty list, so with no entries the button is
                        // ready. With isValid values true, false, true the result is false.
                        val allValid = (entries.value as Iterable<PaymentCardFormEntry>).all { it.isValid }
                        allValidSlot = A0.c_2.u(allValid)
                        composer.f0(allValidSlot)
                    }
                    val allValidState: State<*> = allValidSlot as MutableState<*>
                    val modifier = androidx.compose.foundation.layout.a_2.l(Modifier, 16f)
                    val ready = allValidState.value as Boolean
                    val label: String
                    if (allValidState.value as Boolean) {
                        composer.U(-1283034430)
                        val submitLabelRes = form.submitLabelRes
                        // When ready, form.submitLabelRes is used, and a null value falls back to
                        // 2131886592, the same resource id that kinds 6 and 15 use in their
                        // non-empty case.
                        label = UserInfoParsingKt.stringResource(composer, submitLabelRes ?: 2131886592)
                        composer.q(false)
                    } else {
                        // When not ready, the label comes from 2131886846 through L0_2.l under its
                        // own group key.
                        label = L0_2.l(composer, -1282927015, 2131886846, composer, false)
                    }
                    val inputsChanged = composer.j(focusManager) or composer.h(onSubmit) or composer.h(entries)
                    var onClick = composer.I()
                    if (inputsChanged || onClick === empty) {
                        // The change test covers all three inputs of this CardSubmitAction: the
                        // focus manager, onSubmit and the entries state.
                        onClick = CardSubmitAction(focusManager, onSubmit, entries)
                        composer.f0(onClick)
                    }
                    PrimaryButton.button(label, onClick as Function0<Unit>, modifier, null, ready, false, 0L, composer, 384, 232)
                } else {
                    composer.O()
                }
            }
            14 -> {
                // The two strings come from arg2 and arg3, the disconnect state from arg1 and the
                // callback from arg4.
                DisconnectAccountKt.disconnectAccount(arg2 as String, arg3 as String, arg1 as DisconnectAccountState, arg4 as Function1<Any?, Unit>, p1 as Composer, A0.c_2.C(1))
            }
            15 -> {
                val ssn = arg1 as SsnState
                val onEvent = arg2 as Function1<*, *>
                val keyboard = arg3 as graphics.S0_2
                val focusManager = arg4 as R0.i_2
                val composer = p1 as A0.t_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.L(changedBit, shouldRun)) {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val spacing = 16f
                    val rootModifier = g0.c_2.i(g0.c_2.n(androidx.compose.foundation.layout.a_2.n(fillMaxSize, spacing, 0.0f, 2)))
                    val measurePolicy = g0.u_2.a(g0.i_2.c, M0.d_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.c(composer, rootModifier)
                    val nodeFactory = l1.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    A0.c_2.y(composer, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composer, l1.j_2.e, localMap)
                    val setKeyHash = l1.j_2.g
                    if (composer.O || composer.I() != compositeKeyHash) {
                        X4.v_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    val backChanged = composer.h(onEvent)
                    var onBack = composer.I()
                    val empty = Composer.Empty
                    if (backChanged || onBack === empty) {
                        // Back and close both wrap the same onEvent in
                        // ConnectedAccountsActionHandler, told apart by 21 and 22. Each is rebuilt
                        // only when onEvent changes.
                        onBack = ConnectedAccountsActionHandler(onEvent, 21)
                        composer.f0(onBack)
                    }
                    val onBackClick = onBack as Function0<Unit>
                    val closeChanged = composer.h(onEvent)
                    var onClose = composer.I()
                    if (closeChanged || onClose === empty) {
                        onClose = ConnectedAccountsActionHandler(onEvent, 22)
                        composer.f0(onClose)
                    }
                    TopBar.topBar(null, null, null, onBackClick, onClose as Function0<Unit>, null, null, composer, 0, 103)
                    // The code state starts as an empty string, and only Composer.Empty triggers
                    // its creation, so no input change replaces it.
                    var codeSlot = composer.I()
                    if (codeSlot === empty) {
                        codeSlot = A0.c_2.u("")
                        composer.f0(codeSlot)
                    }
                    val code = codeSlot as MutableState<*>
                    val focusSlot = composer.I()
                    // The focus requester comes from e.j_2.c(composer) only when the slot is
                    // Composer.Empty. Otherwise the stored value is cast and used.
                    val focusRequester = (if (focusSlot === empty) e.j_2.c(composer) else focusSlot) as R0.t_2
                    val submitted = ssn.submitted
                    // The effect J0_2 captures ssn, code, focusRequester, keyboard and onEvent,
                    // and is rebuilt when ssn, keyboard or onEvent changes. It is passed to
                    // A0.c_2.f together with ssn.submitted.
                    val effectInputsChanged = composer.h(ssn) or composer.h(keyboard) or composer.h(onEvent)
                    var effect = composer.I()
                    if (effectInputsChanged || effect === empty) {
                        effect = J0_2(ssn, code, focusRequester, keyboard, onEvent, null, 14)
                        composer.f0(effect)
                    }
                    A0.c_2.f(composer, effect as Function2<*, *, *>, submitted)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The input area gets a weight-1 element with fill true plus full width, so it
                    // takes the weighted share of the remaining space.
                    CommonScreens.contentArea(androidx.compose.foundation.layout.c_2.d(LayoutWeightElement(1.0f, true), 1.0f), null,
                            null, null, I0.i_2.d(-65791858, SsnInputContent(code, keyboard, focusManager, onEvent, focusRequester), composer), composer,
                            24576, 14)
                    val codeChanged = composer.h(code.value as String)
                    var completeSlot = composer.I()
                    if (codeChanged || completeSlot === empty) {
                        // The code counts as complete only at exactly 4 characters. "123" gives
                        // false and the label from 2131886853, while "1234" gives true and
                        // 2131886592.
                        completeSlot = A0.c_2.u((code.value as String).length == 4)
                        composer.f0(completeSlot)
                    }
                    val codeComplete: State<*> = completeSlot as MutableState<*>
                    val groupKey: Int
                    val labelRes: Int
                    if (codeComplete.value as Boolean) {
                        groupKey = 1904132711
                        labelRes = 2131886592
                    } else {
                        groupKey = 1904217217
                        labelRes = 2131886853
                    }
                    val label = L0_2.l(composer, groupKey, labelRes, composer, false)
                    val complete = codeComplete.value as Boolean
                    val submitChanged = composer.h(keyboard) or composer.j(focusManager) or composer.h(onEvent)
                    var onSubmit = composer.I()
                    if (submitChanged || onSubmit === empty) {
                        onSubmit = SubmitAction(keyboard, focusManager, code, onEvent)
                        composer.f0(onSubmit)
                    }
                    // complete sits in the fifth position, as the readiness flags do in kinds 6,
                    // 13 and 17, and this button has no modifier.
                    PrimaryButton.button(label, onSubmit as Function0<Unit>, null, null, complete, false, 0L, composer, 0, 236)
                    L0_2.x(Modifier, spacing, composer, true)
                    // ssn.message is shown after L0_2.x with the same 16 spacing.
                    Indicators.footerNote(null, ssn.message, null, composer, 0, 5)
                } else {
                    composer.O()
                }
            }
            16 -> {
                // All four strings are passed in the order arg2, arg3, arg1, arg4.
                TransactionDetailRows.row(arg2 as String, arg3 as String, arg1 as String, arg4 as String, p1 as Composer, A0.c_2.C(1))
            }
            17 -> {
                val text = arg1 as MutableState<*>
                val focusManager = arg2 as R0.i_2
                val onEvent = arg3 as Function1<*, *>
                val error = arg4 as MutableState<*>
                val composer = p1 as A0.t_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.L(changedBit, shouldRun)) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(Modifier, 16f)
                    // Same blank test as kind 6, but with a different resource for non-blank text
                    // and a SubmitAction built from the focus manager, text, onEvent and error.
                    val hasText = !(text.value as CharSequence).isBlank()
                    val groupKey: Int
                    val labelRes: Int
                    if (!(text.value as CharSequence).isBlank()) {
                        groupKey = -398985893
                        labelRes = 2131887834
                    } else {
                        groupKey = -398904394
                        labelRes = 2131886850
                    }
                    val label = L0_2.l(composer, groupKey, labelRes, composer, false)
                    val inputsChanged = composer.j(focusManager) or composer.h(onEvent)
                    var onClick = composer.I()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = SubmitAction(focusManager, text, onEvent, error)
                        composer.f0(onClick)
                    }
                    PrimaryButton.button(label, onClick as Function0<Unit>, modifier, null, hasText, false, 0L, composer, 384, 232)
                } else {
                    composer.O()
                }
            }
            18 -> {
                // The string is read from arg2 and the two callbacks from arg1 and arg3.
                PinEntryContent.pinEntry(arg2 as String, arg1 as Function1<Any?, Unit>, arg3 as Function1<Any?, Unit>, arg4 as Modifier, p1 as Composer, A0.c_2.C(385))
            }
            19 -> {
                LayoutAndLogUtils.layout(arg1 as Function0<Unit>, arg2 as Function0<Unit>, arg3 as Function1<Any?, Unit>, arg4 as Function0<Unit>, p1 as Composer, A0.c_2.C(1))
            }
            20 -> {
                // The final argument is built from 3073 instead of 1.
                AutoContributionScreens.autoContributions(arg1 as AutoContributionsState, arg2 as ContributionSchedule, arg3 as Function1<Any?, Unit>, arg4 as Modifier, p1 as Composer, A0.c_2.C(3073))
            }
            21 -> {
                val scaffoldState = arg1 as a0.p0_2
                val viewState = arg2 as EditProfileViewState
                val header = arg3 as DetailsHeader
                val onEvent = arg4 as Function1<*, *>
                val composer = p1 as A0.t_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.L(changedBit, shouldRun)) {
                    // The scaffold receives three content lambdas under distinct group keys. The
                    // toolbar is built from viewState, header and onEvent,
                    // EmailEntryAction(onEvent, 9) goes in the fourth position, and the footer is
                    // built from viewState. scaffoldState is passed later in the list.
                    CommonScreens.scaffold(I0.i_2.d(-1227260144, ToolbarContent(viewState, header, onEvent, 11, false), composer), null, false,
                            I0.i_2.d(1607858173, EmailEntryAction(onEvent, 9),
                            composer), null, I0.i_2.d(735447611, EditProfileFooter(viewState, 1), composer), 0L, scaffoldState, null, null, 0.0f, null,
                            composer, 199686, 0, 3926)
                } else {
                    composer.O()
                }
            }
            22 -> {
                val item = arg1 as ConsentItem
                val checked = arg2 as MutableState<*>
                val labelResState = arg3 as A0.p0_2
                val onContinue = arg4 as Function1<*, *>
                val composer = p1 as A0.t_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val changedBit = changed and 1
                if (composer.L(changedBit, shouldRun)) {
                    val itemEnabled = item.isEnabled()
                    // The label text is resolved against the Context read through LocalContext,
                    // and item.isEnabled() is passed to the toggle.
                    val text = item.label().resolve(composer.l(LocalContext) as Context)
                    val modifierCompanion = Modifier
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val spacing = 16f
                    val toggleModifier = androidx.compose.foundation.layout.a_2.n(fullWidth, spacing, 0.0f, 2)
                    val isChecked = checked.value as Boolean
                    var onCheckedChange = composer.I()
                    val empty = Composer.Empty
                    // The toggle handler ToggleAction(checked, 26) is built only when the slot is
                    // Composer.Empty, with no change test on checked.
                    if (onCheckedChange === empty) {
                        onCheckedChange = ToggleAction(checked, 26)
                        composer.f0(onCheckedChange)
                    }
                    ToggleRow.toggle(text, isChecked, onCheckedChange as Function1<Any?, Unit>, toggleModifier, itemEnabled, composer, 3456, 0)
                    val buttonModifier = g0.c_2.i(androidx.compose.foundation.layout.a_2.l(e.j_2.b(modifierCompanion, 8f, composer, modifierCompanion, 1.0f), spacing))
                    // The button flags are opposites: checkedNow goes in the fifth position and
                    // notChecked in the sixth, so toggling the checkbox flips both.
                    val notChecked = !(checked.value as Boolean)
                    // The label resource comes from labelResState.l() on each pass, while the
                    // click handler wraps onContinue in ContinueAction(onContinue, 4).
                    val buttonLabel = UserInfoParsingKt.stringResource(composer, labelResState.l())
                    val checkedNow = checked.value as Boolean
                    val continueChanged = composer.h(onContinue)
                    var onClick = composer.I()
                    if (continueChanged || onClick === empty) {
                        onClick = ContinueAction(onContinue, 4)
                        composer.f0(onClick)
                    }
                    PrimaryButton.button(buttonLabel, onClick as Function0<Unit>, buttonModifier, null, checkedNow, notChecked, 0L, composer, 0, 168)
                } else {
                    composer.O()
                }
            }
            23 -> {
                // The business-day range comes from arg2 and the three callbacks from arg1, arg3
                // and arg4.
                ShippingScreens.shippingTime(arg2 as ShippingInfo.ShippingTimeBusinessDayRange, arg1 as Function0<Unit>, arg3 as Function0<Unit>, arg4 as Function0<Unit>, p1 as Composer, A0.c_2.C(1))
            }
            24 -> {
                BillPayGuideContent.guide(arg1 as BillPayGuideState, arg2 as BillPayGuideFragment, arg3 as Function1<Any?, Unit>, arg4 as Modifier, p1 as Composer, A0.c_2.C(1))
            }
            25 -> {
                CashFlowRows.spendAndLimit(arg1 as CashFlowSpendAndLimit, arg2 as String, arg3 as Function1<Any?, Unit>, arg4 as Modifier, p1 as Composer, A0.c_2.C(1))
            }
            26 -> {
                // The three strings are passed in the order arg2, arg3, arg1, followed by the
                // modifier from arg4.
                DetailRows.row(arg2 as String, arg3 as String, arg1 as String, arg4 as Modifier, p1 as Composer, A0.c_2.C(1))
            }
            else -> {
                // Reached for kind 27 and above as well as for any negative kind. The final
                // argument is built from 7.
                TermsContent.content(arg2 as ProfileState, arg1 as Function0<Unit>, arg3 as Function1<Any?, Unit>, arg4 as Function0<Unit>, p1 as Composer, A0.c_2.C(7))
            }
        }
    }
}
