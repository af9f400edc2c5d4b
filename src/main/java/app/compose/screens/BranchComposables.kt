/*
 * Renders one of sixteen screen bodies when invoked with a scope or value, a composer and a change
 * mask. invoke switches on index, casts the four untyped fields to the types that branch expects,
 * and either emits that branch's layout or calls composer.O when composer.L returns false.
 * Callbacks and mutable holders are kept across invocations by one repeated pattern: read
 * composer.I(), and if a watched input changed or the read value equals A0.l.a, build a new object
 * and pass it to composer.f0. Branch 9 nests an instance of this class with index 8 as its refresh
 * content, so those two branches must agree on field order.
 */
package app.compose.screens

import A0.*
import androidx.compose.runtime.MutableState as h0_2
import androidx.compose.runtime.State as i1_2
import A0.n0_2
import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.fragment.app.L0_2
import app.card.AmountInput
import app.billpay.BillPayGuideLambda
import app.billpay.BillPayGuideState
import app.billpay.BillPayGuideTab
import app.common.FlagSetterLambda
import app.common.LoadingIndicators
import app.common.OffsetLambda
import app.components.AlphaModifier
import app.components.BillPayGuideSections
import app.components.BranchText
import app.components.Buttons
import app.components.InfoCards
import app.components.TextInputs
import app.components.WebContent
import app.contact.ContactMethod
import app.dates.DateFormats
import app.details.DetailsState
import app.effects.SheetStateEffect
import app.emptystate.EmptyStateActionLambda
import app.focus.FocusRequestLambda
import app.focus.KeyboardDoneLambda
import app.format.DateTimeText
import app.forms.FormField
import app.goalactions.GoalActionLambda
import app.images.RemoteImage
import app.inputs.InputFields
import app.inputstate.InputStateLambda
import app.inputstate.PairedStateLambda
import app.layouts.PairSlotContent
import app.links.LinkLambda
import app.modifiers.ClickableModifiers
import app.modifiers.ConditionalModifiers
import app.options.OptionRow
import app.phone.PhoneEntryState
import app.phone.PhoneLambda
import app.phone.PhoneSubmitLambda
import app.profile.ProfileForm
import app.profile.ProfileState
import app.refresh.PositionalLambda
import app.refresh.RefreshAction
import app.refresh.RefreshConfig
import app.refresh.RefreshContainer
import app.refresh.RefreshHeader
import app.refresh.RefreshState
import app.refresh.RefreshTexts
import app.selection.SelectIndexLambda
import app.sheet.DragAnchor
import app.sheet.DragGestureHandler
import app.sheet.SettleLambda
import app.sheet.SheetNestedScroll
import app.sheet.ThresholdLambda
import app.sheet.VelocityLambda
import app.sheetlambdas.SheetLambda
import app.slots.SlotContent
import app.theme.BranchColors
import app.theme.BranchTypography
import app.toggles.ToggleLambda
import app.ui.CardControlsScreen
import app.ui.DisconnectAccountScreen
import app.ui.FundSourceRow
import app.ui.SheetBody
import app.ui.WebViews
import app.verifycode.VerifyCodeSheet
import app.verifycode.VerifyCodeState
import app.webguide.GuideWebLambda
import app.scroll.V_2
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountState
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType
import com.alleria.wallet.card.impl.cardcontrols.CardControlsState
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryState
import com.alleria.wallet.valsavex.impl.landing.EbtLandingState
import com.alleria.wallet.valsavex.impl.landing.EbtLandingViews
import com.alleria.wallet.valsavex.impl.landing.EbtRefreshLambda
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsState
import androidx.compose.foundation.layout.PaddingValuesImpl as d0_2
import kotlin.jvm.internal.Ref
import o0.W_2
import o0.X_2
import app.ui2.k0_2
import app.ui2.t0
import w0.H1_2
import w0.V0_2
import w0.z1_2
import java.time.Instant
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList

class BranchComposables : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses which branch of invoke runs and is fixed at construction. Values 0 to 14 pick a
     * named branch, and any other value falls through to the sheet branch.
     */
    val index: Int
    /**
     * The four slots hold whatever the chosen branch casts them to. A branch that reads a slot of
     * the wrong type fails with ClassCastException at its first cast, so the argument order a
     * caller uses must match the order that branch reads.
     */
    val first: Any?
    val third: Any?
    val second: Any?
    val fourth: Any?

    constructor(detailsState: DetailsState, onEvent: (Any?) -> Unit, value: Any?, state: h0_2, index: Int) {
        // Arguments are stored out of parameter order: detailsState goes to first, value to
        // second, onEvent to third and state to fourth.
        this.index = index
        first = detailsState
        third = onEvent
        second = value
        fourth = state
    }

    /**
     * The third positional argument is stored in fourth and onEvent is stored in third, so
     * positional callers must allow for that swap.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, onEvent: (Any?) -> Unit, index: Int) {
        this.index = index
        this.first = first
        this.second = second
        this.fourth = fourth
        third = onEvent
    }

    /**
     * Stores each argument in the slot of the same name. Branch 9 uses this form to build the
     * index-8 content.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, index: Int) {
        this.index = index
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Renders the goal-details form: a headline, an amount field, a date field bounded to future
     * dates and, only for recurring or paused goals, a body line with one action button. The
     * amount and date holders are read here to seed the field texts and are written back through
     * the commit lambdas, while the GoalDetailsState only supplies the two flags.
     */
    private fun goalDetailsContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        // These casts fix the contract for index 10: first and second are mutable holders of an
        // Int? cents amount and a LocalDate?, fourth is GoalDetailsState and third is the event
        // sink.
        val amountState = first as h0_2
        val dateState = second as h0_2
        val goalState = fourth as GoalDetailsState
        val onEvent = third as (Any?) -> Unit
        val changed = changedArg as Int
        // shouldCompose is false only when bit 4 is set and bit 0 is clear. For example, changed
        // 0x10 masks to 16 and skips, while 0x11 gives 17 and 0 gives 0, and both of those
        // compose.
        val shouldCompose = (changed and 0x11) != 16
        val dirtyBit = changed and 1
        val composer = composerArg as A0.t_2
        // When composer.L returns false the whole body is skipped and composer.O runs instead, the
        // same shape as every other branch.
        if (composer.L(dirtyBit, shouldCompose)) {
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val horizontalPadding = 16f
            val columnModifier = androidx.compose.foundation.layout.a_2.n(fillMaxSize, horizontalPadding, 0.0f, 2)
            val measurePolicy = g0.u_2.a(g0.i_2.c, M0.d_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = M0.a_2.c(composer, columnModifier)
            val nodeFactory = l1.j_2.b
            // From here to the write of l1.j_2.d the column node is set up. composer.O chooses
            // between composer.m with the node factory and composer.i0. The measure policy and
            // local map are then written, and the key hash is written only when composer.O is set
            // or the stored value differs from keyHash.
            composer.Y()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, measurePolicy)
            A0.c_2.y(composer, l1.j_2.e, localMap)
            val setKeyHash = l1.j_2.g
            if (composer.O || composer.I() != keyHash) {
                X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materialized)
            val sectionSpacing = 24f
            val modifier = M0.p_2.b
            BranchText.Headline(L0_2.k(sectionSpacing, 2131886994, composer, composer, modifier), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
            val amountChanged = composer.h(amountState.value as Int?)
            var amountText = composer.I()
            var dateText = ""
            val empty = A0.l.a
            // The sentinel comparison makes the first pass build the holder, and later passes
            // rebuild it when amountState's value changes. An outside change to the cents value
            // therefore replaces whatever text the field held.
            if (amountChanged || amountText == empty) {
                val cents = amountState.value as Int?
                // Stored in cents, shown in whole dollars.
                val dollars = if (cents == null) "" else (cents / 100).toString()
                // Integer division truncates, so 1999 cents becomes "19" and 50 cents becomes "0".
                // A null amount gives an empty field.
                amountText = A0.c_2.u(dollars)
                composer.f0(amountText)
            }
            val amountTextState = amountText as h0_2
            val amountModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val amountValue = amountTextState.value as String
            val amountLabel = k0_2.d(composer, 2131886992)
            val amountStateChanged = composer.h(amountState)
            var onAmountCommit = composer.I()
            if (amountStateChanged || onAmountCommit == empty) {
                // The commit lambda is keyed on the amountState holder itself, not on its value,
                // so it survives value changes. Its text-change partner below is keyed on the text
                // holder.
                onAmountCommit = InputStateLambda(amountState, 22)
                composer.f0(onAmountCommit)
            }
            val commitAmount = onAmountCommit as (Any?) -> Unit
            val amountTextChanged = composer.h(amountTextState)
            var onAmountTextChange = composer.I()
            if (amountTextChanged || onAmountTextChange == empty) {
                onAmountTextChange = InputStateLambda(amountTextState, 23)
                composer.f0(onAmountTextChange)
            }
            InputFields.AmountField(commitAmount, amountValue, onAmountTextChange as (Any?) -> Unit, amountLabel, amountModifier, false, 0, null, null, composer, 24576, 2016)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, horizontalPadding))
            // The date text starts as the empty string declared above and is replaced only when
            // the date is non-null and formatting with DateFormats.display returns non-null. A
            // null date therefore shows an empty field.
            val dateChanged = composer.h(dateState.value as LocalDate?)
            var dateTextHolder = composer.I()
            if (dateChanged || dateTextHolder == empty) {
                val date = dateState.value as LocalDate?
                if (date != null) {
                    val formatted: String? = date.format(DateFormats.display)
                    if (formatted != null) {
                        dateText = formatted
                    }
                }
                dateTextHolder = A0.c_2.u(dateText)
                composer.f0(dateTextHolder)
            }
            val dateTextState = dateTextHolder as h0_2
            val dateModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val dateValue = dateTextState.value as String
            val dateLabel = k0_2.d(composer, 2131887854)
            // The lower bound is today plus one day, computed again from the device clock on each
            // composition, so it moves forward if the date rolls over while the form is shown.
            val tomorrow = LocalDate.now().plusDays(1L)
            val future = DatePickerDateType.Future(tomorrow)
            val dateStateChanged = composer.h(dateState)
            var onDateCommit = composer.I()
            if (dateStateChanged || onDateCommit == empty) {
                onDateCommit = InputStateLambda(dateState, 24)
                composer.f0(onDateCommit)
            }
            val commitDate = onDateCommit as (Any?) -> Unit
            val dateTextChanged = composer.h(dateTextState)
            var onDateTextChange = composer.I()
            if (dateTextChanged || onDateTextChange == empty) {
                onDateTextChange = InputStateLambda(dateTextState, 25)
                composer.f0(onDateTextChange)
            }
            InputFields.DateField(commitDate, dateValue, onDateTextChange as (Any?) -> Unit, dateLabel, dateModifier, future, null, true, null, composer, 12869632, 320)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
            val isRecurring = goalState.isRecurring
            // The section is emitted only when the goal is recurring or paused. With both flags
            // false, the group opened by composer.U is closed at once with nothing inside.
            if (!isRecurring && !goalState.isPaused) {
                composer.U(-467890500)
                composer.q(false)
            } else {
                composer.U(-461835797)
                BranchText.Body(k0_2.d(composer, 2131887804), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
                val groupKey: Int
                val labelRes: Int
                // isRecurring wins when both flags are set. Recurring selects 2131887803 under one
                // group key, and otherwise the paused case selects 2131887631 under another.
                if (isRecurring) {
                    groupKey = -461596942
                    labelRes = 2131887803
                } else {
                    groupKey = -461485621
                    labelRes = 2131887631
                }
                val buttonLabel = L0_2.l(composer, groupKey, labelRes, composer, false)
                // The click lambda is rebuilt when either isRecurring or onEvent changes, because
                // GoalActionLambda captures both.
                val actionChanged = composer.i(isRecurring) or composer.h(onEvent)
                var onButtonClick = composer.I()
                if (actionChanged || onButtonClick == empty) {
                    onButtonClick = GoalActionLambda(isRecurring, onEvent, 7)
                    composer.f0(onButtonClick)
                }
                Buttons.Primary(buttonLabel, onButtonClick as () -> Unit, null, false, null, null, false, false, null, false, composer, 0, 1020)
                L0_2.x(modifier, sectionSpacing, composer, false)
            }
            // Closes the column node opened at the top. It must pair with that setup, so any node
            // added inside must be closed before this call.
            composer.q(true)
        } else {
            composer.O()
        }
        return Unit
    }

    /**
     * Renders a titled list of selectable rows. first is the title, second an optional subtitle
     * shown only when non-null, third an ImmutableList of Pair items, and fourth the holder of the
     * selected index, which both the row click and OptionRow receive.
     */
    private fun optionListContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val title = first as String
        val subtitle = second as String?
        val options: Iterable<*> = third as ImmutableList
        val selectedIndex = fourth as h0_2
        val changed = changedArg as Int
        val shouldCompose = (changed and 0x11) != 16
        val dirtyBit = changed and 1
        val composer = composerArg as A0.t_2
        if (composer.L(dirtyBit, shouldCompose)) {
            val modifier = M0.p_2.b
            val smallSpacing = 8f
            val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 24f, 0.0f, smallSpacing, 5)
            val horizontalPadding = 16f
            BranchText.Headline(title, androidx.compose.foundation.layout.a_2.n(titleModifier, horizontalPadding, 0.0f, 2), 0L, null, 0, 0, null, null, null, composer,
                    48, 1020)
            if (subtitle == null) {
                composer.U(-1268032529)
                composer.q(false)
            } else {
                composer.U(-1268032528)
                BranchText.Body(subtitle, androidx.compose.foundation.layout.a_2.m(modifier, horizontalPadding, smallSpacing), 0L, null, 0, 0, null, null, null, composer, 0,
                        1020)
                composer.q(false)
            }
            // Each element must be a Pair or the cast throws. position starts at 0 and is the
            // value a row's click hands to SelectIndexLambda together with the selectedIndex
            // holder.
            options.forEachIndexed { position, option ->
                val pair = option as Pair<*, *>
                val contentPadding = d0_2(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding)
                val shape = n0.f_2.a(0)
                // The click lambda is keyed only on position. A row at position 2 keeps its lambda
                // across passes while its position stays 2, even if the list contents or the
                // selectedIndex holder change.
                val positionChanged = composer.f(position)
                var onClick = composer.I()
                if (positionChanged || onClick == A0.l.a) {
                    onClick = SelectIndexLambda(position, selectedIndex, 5)
                    composer.f0(onClick)
                }
                // The row content is a fresh OptionRow of the pair, position and selected holder
                // wrapped by I0.i_2.d. All four content paddings are 16.
                V0_2.l(onClick as () -> Unit, null, false, shape, null, contentPadding, I0.i_2.d(-348028470, OptionRow(pair, position, selectedIndex), composer), composer,
                        817889280, 374)
            }
        } else {
            composer.O()
        }
        return Unit
    }

    /**
     * Renders an empty-state block: an icon inside a box of size 56 painted in the subtle surface
     * colour, then the title, the message and a primary button. first, second and fourth are the
     * three texts, and third is the event sink that the button's EmptyStateActionLambda calls.
     */
    private fun emptyStateContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val title = first as String
        val message = second as String
        val buttonText = fourth as String
        val onEvent = third as (Any?) -> Unit
        val changed = changedArg as Int
        val shouldCompose = (changed and 0x11) != 16
        val dirtyBit = changed and 1
        val composer = composerArg as A0.t_2
        if (composer.L(dirtyBit, shouldCompose)) {
            val modifier = M0.p_2.b
            val iconBoxSize = androidx.compose.foundation.layout.c_2.l(modifier, 56f)
            val iconBox = androidx.compose.foundation.a_2.b(iconBoxSize, BranchColors.subtleSurface(composer), n0.f_2.a)
            val boxPolicy = g0.o_2.d(M0.d_2.e, false)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = M0.a_2.c(composer, iconBox)
            val nodeFactory = l1.j_2.b
            composer.Y()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, boxPolicy)
            A0.c_2.y(composer, l1.j_2.e, localMap)
            val setKeyHash = l1.j_2.g
            if (composer.O || composer.I() != keyHash) {
                X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materialized)
            val iconModifier = androidx.compose.foundation.layout.c_2.e(modifier, 21f)
            t0.a(uh.h0_2.b(2131231007, 0, composer), null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
            // Closes the icon box node. The title, caption and button that follow are siblings of
            // the box, not children of it.
            composer.q(true)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 16f))
            BranchText.Title(title, null, 0L, H1.k_2(3), 0, 0, null, null, null, null, composer, 0, 1014)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
            BranchText.Caption(message, null, 0L, H1.k_2(3), 0, 0, null, null, null, null, composer, 0, 1014)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 12f))
            // Only onEvent is watched, so a new event sink replaces the remembered click lambda.
            // The button text needs no rebuild because it is passed directly.
            val eventChanged = composer.h(onEvent)
            var onClick = composer.I()
            if (eventChanged || onClick == A0.l.a) {
                onClick = EmptyStateActionLambda(onEvent, 3)
                composer.f0(onClick)
            }
            Buttons.Primary(buttonText, onClick as () -> Unit, null, false, null, null, false, false, null, false, composer, 1572864, 956)
        } else {
            composer.O()
        }
        return Unit
    }

    /**
     * Renders the bill-pay guide: a headline, a two-tab row, a divider, and then either the web
     * guide with a search query or the manual content, chosen by the BillPayGuideTab held in
     * fourth. The fragment in first and the state in second are passed to WebViews.rememberWebView
     * on every pass, whichever tab is showing.
     */
    private fun billPayGuideContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val fragment = first as BillPayGuideFragment
        val guideState = second as BillPayGuideState
        val onEvent = third as (Any?) -> Unit
        val selectedTab = fourth as h0_2
        val changed = changedArg as Int
        val shouldCompose = (changed and 0x11) != 16
        val dirtyBit = changed and 1
        val composer = composerArg as A0.t_2
        if (composer.L(dirtyBit, shouldCompose)) {
            BranchText.Headline(k0_2.d(composer, 2131886352), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
            val modifier = M0.p_2.b
            val rowModifier = e.j_2.b(modifier, 24f, composer, modifier, 1.0f)
            val rowPolicy = g0.h0_2.a(g0.i_2.e, M0.d_2.j, composer, 54)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = M0.a_2.c(composer, rowModifier)
            val nodeFactory = l1.j_2.b
            composer.Y()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, rowPolicy)
            A0.c_2.y(composer, l1.j_2.e, localMap)
            val setKeyHash = l1.j_2.g
            if (composer.O || composer.I() != keyHash) {
                X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materialized)
            // Only ordinals 0 and 1 are handled, and any other ordinal ends by throwing the value
            // returned from L0_2.v. A new BillPayGuideTab entry therefore needs a matching arm
            // here and in the content switch below.
            val tabOrdinal = (selectedTab.value as BillPayGuideTab).ordinal
            val empty = A0.l.a
            val rowScope = g0.k0_2.a
            // For ordinal 1 the first tab is the clickable unselected one and the second is drawn
            // selected with no click, and ordinal 0 mirrors this. Each arm remembers its own
            // ToggleLambda with no key, tagged 11 and 10, so each is built once for its place in
            // the composition.
            if (tabOrdinal != 0) {
                if (tabOrdinal != 1) {
                    throw L0_2.v(composer, -1371067980, false)
                }
                composer.U(447348239)
                val tabModifier = rowScope.b(1.0f)
                var onTabClick = composer.I()
                if (onTabClick == empty) {
                    onTabClick = ToggleLambda(selectedTab, 11)
                    composer.f0(onTabClick)
                }
                BillPayGuideSections.Tab(2131886651, false, ClickableModifiers.clickable(tabModifier, false, null, null, onTabClick as () -> Unit, composer, 1572864, 31), composer, 48)
                BillPayGuideSections.Tab(2131886154, true, rowScope.b(1.0f), composer, 48)
                composer.q(false)
            } else {
                composer.U(446602410)
                BillPayGuideSections.Tab(2131886651, true, rowScope.b(1.0f), composer, 48)
                val tabModifier = rowScope.b(1.0f)
                var onTabClick = composer.I()
                if (onTabClick == empty) {
                    onTabClick = ToggleLambda(selectedTab, 10)
                    composer.f0(onTabClick)
                }
                BillPayGuideSections.Tab(2131886154, false, ClickableModifiers.clickable(tabModifier, false, null, null, onTabClick as () -> Unit, composer, 1572864, 31), composer, 48)
                composer.q(false)
            }
            // Closes the tab row node before the divider, which spans the full width outside the
            // row.
            composer.q(true)
            val dividerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            V0_2.g(1, 54, 0, BranchColors.subtleSurface(composer), composer, dividerModifier)
            // GuideWebLambda wraps guideState and is created again on each pass. The page-event
            // handler BillPayGuideLambda(0) is remembered once with no key.
            val webViewSetup = GuideWebLambda(guideState, 2)
            var onPageEvent = composer.I()
            if (onPageEvent == empty) {
                onPageEvent = BillPayGuideLambda(0)
                composer.f0(onPageEvent)
            }
            val webView: WebView = WebViews.rememberWebView(fragment, webViewSetup, null, onPageEvent as (Any?) -> Unit, composer, 52)
            // The search query starts empty and is remembered outside both tab arms, so it stays
            // in composition across tab switches.
            var queryHolder = composer.I()
            if (queryHolder == empty) {
                queryHolder = A0.c_2.u("")
                composer.f0(queryHolder)
            }
            val queryState = queryHolder as h0_2
            val contentOrdinal = (selectedTab.value as BillPayGuideTab).ordinal
            // This uses the same two-ordinal rule as the tab row. Ordinal 1 shows ManualContent
            // with the event sink, and ordinal 0 shows the web content with the state's URL, the
            // search flag, the query, the WebView and a query-change lambda remembered once.
            if (contentOrdinal != 0) {
                if (contentOrdinal != 1) {
                    throw L0_2.v(composer, 722434264, false)
                }
                composer.U(921144212)
                BillPayGuideSections.ManualContent(guideState, onEvent, composer, 0)
                composer.q(false)
            } else {
                composer.U(920675089)
                val guideUrl = guideState.guideUrl
                val showSearch = guideState.showSearch
                val query = queryState.value as String
                var onQueryChange = composer.I()
                if (onQueryChange == empty) {
                    onQueryChange = InputStateLambda(queryState, 27)
                    composer.f0(onQueryChange)
                }
                BillPayGuideSections.WebContent(guideUrl, showSearch, query, webView, onQueryChange as (Any?) -> Unit, composer, 24576)
                composer.q(false)
            }
        } else {
            composer.O()
        }
        return Unit
    }

    // Dispatches to the screen content selected by index.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 is the composer and p3 the change mask. Only branches 0 and 8 and the sheet branch
        // read p1, and those three fold its change state into bits 1 and 2 of the mask before
        // testing it.
        val variant = index
        val modifier = M0.p_2.b
        // Each remember step compares composer.I() against this sentinel. On a match it builds a
        // new value and hands it to composer.f0.
        val empty = A0.l.a
        val unit = Unit
        val fourthArg = fourth
        val thirdArg = third
        val secondArg = second
        val firstArg = first
        return when (variant) {
            // Renders an add-funds section: the fund source row, then the amount input. first is
            // AddFundsState, second the amount holder, third the event sink, and fourth the
            // Context used to resolve the source title.
            0 -> {
                val dirtyDefault = 4
                var onSourceClick: (() -> Unit)? = null
                val state = firstArg as AddFundsState
                val amountState = secondArg as n0_2
                val onEvent = thirdArg as (Any?) -> Unit
                val context = fourthArg as Context
                val scope = p1 as g0.w_2
                val composerArg = p2 as A0.m
                var changed = p3 as Int
                // If the caller left bits 1 and 2 clear, this sets 4 when composer.h(scope) is
                // true and 2 otherwise. For example, changed 0 with h false becomes 2, and 2
                // masked by 0x13 is 2, not 18, so the body composes.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(composerArg as A0.t_2).h(scope)) 2 else dirtyDefault)
                }
                // The body is skipped only when the masked value is exactly 18, meaning bits 1 and
                // 4 are set and bit 0 is clear, as with changed 0x12.
                val shouldCompose = (changed and 0x13) != 18
                val dirtyBit = changed and 1
                val composer = composerArg as A0.t_2
                if (composer.L(dirtyBit, shouldCompose)) {
                    composer.U(1470076485)
                    val source = state.fundSource
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
                    val sourceTitle = source.title.resolve(context)
                    val iconRes = source.iconRes
                    val balance = source.balance
                    val subtitle = source.subtitle
                    val iconTint = source.iconTint
                    val isSelectable = source.isSelectable
                    // onSourceClick stays null for a non-selectable source, so the row gets no
                    // click handler. For a selectable source the lambda is remembered and rebuilt
                    // when onEvent changes.
                    if (isSelectable) {
                        composer.U(249958657)
                        val eventChanged = composer.h(onEvent)
                        var click = composer.I()
                        if (eventChanged || click == empty) {
                            click = SourceClickLambda(onEvent, 2)
                            composer.f0(click)
                        }
                        onSourceClick = click as () -> Unit
                        composer.q(false)
                    } else {
                        composer.U(250104605)
                        composer.q(false)
                    }
                    FundSourceRow.Content(sourceTitle, iconRes, iconTint, onSourceClick, null, balance, subtitle, isSelectable, composer, 0, 16)
                    composer.q(false)
                    val amountTitle = state.amountTitle
                    // The amount is read from amountState.l() on each pass. Edits flow back
                    // through AmountChangeLambda, which is keyed on the holder.
                    val amount = amountState.l()
                    val maxAmount = state.maxAmount
                    val showError = state.showError
                    val presetAmounts = state.presetAmounts
                    val currency = state.currency
                    val amountStateChanged = composer.h(amountState)
                    var onAmountChange = composer.I()
                    if (amountStateChanged || onAmountChange == empty) {
                        onAmountChange = AmountChangeLambda(amountState, 0)
                        composer.f0(onAmountChange)
                    }
                    val amountChange = onAmountChange as (Any?) -> Unit
                    val eventChanged = composer.h(onEvent)
                    var onPresetSelected = composer.I()
                    if (eventChanged || onPresetSelected == empty) {
                        // Preset selection goes straight to onEvent through EventLambda, which is
                        // rebuilt only when onEvent changes.
                        onPresetSelected = EventLambda(onEvent, 0)
                        composer.f0(onPresetSelected)
                    }
                    // changed and 0xe forwards bits 1 to 3 to AmountInput.Content, and those bits
                    // carry the scope change state computed above.
                    AmountInput.Content(scope, amountTitle, amount, amountChange, maxAmount, currency, showError, presetAmounts, onPresetSelected as (Any?) -> Unit, null, composer, changed and 0xe, 256)
                } else {
                    composer.O()
                }
                unit
            }
            // Renders an informational column: a remote image only when first is non-null, a
            // horizontally centred illustration, the title styled by BranchTypography.title, and
            // then the body and footer texts from third and fourth.
            1 -> {
                val imageUrl = firstArg as String?
                val title = secondArg as String
                val body = thirdArg as String
                val footer = fourthArg as String
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = p2 as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(e.j_2.b(modifier, spacing, composer, modifier, 1.0f), spacing, 0.0f, 2)
                    val measurePolicy = g0.u_2.a(g0.i_2.c, M0.d_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.c(composer, columnModifier)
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
                    if (composer.O || composer.I() != keyHash) {
                        X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    // Both arms open a group with adjacent keys and share the composer.q(false)
                    // below, so the null case opens and closes an empty group.
                    if (imageUrl == null) {
                        composer.U(-1917221643)
                    } else {
                        composer.U(-1917221642)
                        RemoteImage.Content(imageUrl,
                                androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.e(modifier,
                                64f), 0.0f, 175f, 1), null, composer, 432, 2040)
                    }
                    composer.q(false)
                    val largeSpacing = 24f
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, largeSpacing))
                    val centerHorizontally = M0.d_2.n
                    val illustrationModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(HorizontalAlignElement(centerHorizontally),
                            1.0f), 188f)
                    t0.a(uh.h0_2.b(2131231182, 0, composer), null, illustrationModifier, null, j1.j_2.c, 0.0f, null, composer, 24624, 104)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, largeSpacing))
                    H1_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, BranchTypography.title(composer), composer,
                            0, 0, 65534)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                    BranchText.Body(body, null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                    BranchText.Body(footer, null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
                    L0_2.x(modifier, spacing, composer, true)
                } else {
                    composer.O()
                }
                unit
            }
            // Lays out a full-size box on the background colour. The HTML WebContent is drawn at
            // the alpha read from third, converted from any Number to Float, and a full-screen
            // loading indicator is drawn over it while the Boolean in fourth is true.
            2 -> {
                val html = firstArg as String
                val webView = secondArg as WebView
                val alphaState = thirdArg as i1_2
                val loadingState: i1_2 = fourthArg as h0_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = p2 as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = androidx.compose.foundation.a_2.b(fillMaxSize, BranchColors.background(composer), T0.q_2.a)
                    val boxPolicy = g0.o_2.d(M0.d_2.a, false)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.c(composer, boxModifier)
                    val nodeFactory = l1.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    A0.c_2.y(composer, l1.j_2.f, boxPolicy)
                    A0.c_2.y(composer, l1.j_2.e, localMap)
                    val setKeyHash = l1.j_2.g
                    if (composer.O || composer.I() != keyHash) {
                        X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    WebContent.Content(html, webView, AlphaModifier.withAlpha(modifier, (alphaState.value as Number).toFloat()), composer, 0)
                    if (loadingState.value as Boolean) {
                        composer.U(1636444832)
                        LoadingIndicators.FullScreen(null, false, null, composer, 0, 7)
                    } else {
                        composer.U(1633179447)
                    }
                    // The first call closes the loading group and the second closes the box node,
                    // and this order must be kept.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.O()
                }
                unit
            }
            // Forwards to ProfileForm.Content with the form field in second. The input-change
            // lambda over the holder in fourth is remembered once with no key, so it keeps the
            // first holder it saw.
            3 -> {
                val profileState = firstArg as ProfileState
                val onEvent = thirdArg as (Any?) -> Unit
                val field = secondArg as FormField
                val inputState = fourthArg as h0_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = p2 as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    var onInputChange = composer.I()
                    if (onInputChange == empty) {
                        onInputChange = InputStateLambda(inputState, 7)
                        composer.f0(onInputChange)
                    }
                    ProfileForm.Content(profileState, onEvent, onInputChange as (Any?) -> Unit, field, composer, 384)
                } else {
                    composer.O()
                }
                unit
            }
            // Renders phone-number entry: a headline and body from the state's resource ids, the
            // phone field, an optional error caption and an optional alternative info card.
            4 -> {
                val phoneState = firstArg as PhoneEntryState
                val onEvent = thirdArg as (Any?) -> Unit
                val focusManager = secondArg as R0.i_2
                val numberState = fourthArg as h0_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = p2 as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    val topSpacing = 24f
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, topSpacing))
                    val padding = 16f
                    val titleModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2)
                    BranchText.Headline(k0_2.d(composer, phoneState.titleRes), titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                    val subtitleModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2)
                    BranchText.Body(k0_2.d(composer, phoneState.subtitleRes), subtitleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                    val fieldModifier = androidx.compose.foundation.layout.a_2.n(e.j_2.b(modifier, topSpacing, composer, modifier, 1.0f), padding, 0.0f,
                            2)
                    val phoneNumber = phoneState.phoneNumber
                    // The field shows phoneState.phoneNumber, with null shown as an empty string.
                    // The numberState holder in fourth is only passed to the change and submit
                    // lambdas.
                    val numberText = phoneNumber ?: ""
                    val countryCode = phoneState.countryCode
                    val label = k0_2.d(composer, 2131887524)
                    // The number-change lambda is remembered once with no key.
                    var onNumberChange = composer.I()
                    if (onNumberChange == empty) {
                        onNumberChange = InputStateLambda(numberState, 8)
                        composer.f0(onNumberChange)
                    }
                    val numberChange = onNumberChange as (Any?) -> Unit
                    val countryClickChanged = composer.h(onEvent)
                    var onCountryClick = composer.I()
                    if (countryClickChanged || onCountryClick == empty) {
                        onCountryClick = PhoneLambda(onEvent, 2)
                        composer.f0(onCountryClick)
                    }
                    val countryClick = onCountryClick as () -> Unit
                    val countryChangeChanged = composer.h(onEvent)
                    // Country click and country change are separate lambdas over the same onEvent,
                    // each with its own remembered slot and each rebuilt when onEvent changes.
                    var onCountryChange = composer.I()
                    if (countryChangeChanged || onCountryChange == empty) {
                        onCountryChange = EventLambda(onEvent, 27)
                        composer.f0(onCountryChange)
                    }
                    val countryChange = onCountryChange as (Any?) -> Unit
                    // The submit lambda captures the number holder, onEvent and the focus manager.
                    // It is rebuilt when either of the last two changes, but numberState is not
                    // watched.
                    val submitChanged = composer.j(focusManager) or composer.h(onEvent)
                    var onSubmit = composer.I()
                    if (submitChanged || onSubmit == empty) {
                        onSubmit = PhoneSubmitLambda(0, numberState, onEvent, focusManager)
                        composer.f0(onSubmit)
                    }
                    InputFields.PhoneField(numberText, countryCode, label, numberChange, countryClick, countryChange, onSubmit as () -> Unit, fieldModifier, composer, 100690944)
                    // The error caption appears only when showError is true and is drawn in the
                    // muted text colour with horizontal padding 16.
                    if (phoneState.showError) {
                        composer.U(1209823844)
                        val errorText = L0_2.k(8f, 2131887818, composer, composer, modifier)
                        val errorColor = BranchColors.mutedText(composer)
                        BranchText.Caption(errorText, androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2), errorColor, null, 0, 0, null,
                                null, null, null, composer, 48, 1016)
                    } else {
                        composer.U(1204754972)
                    }
                    composer.q(false)
                    // The alternative card appears only when showAlternative is true, and its
                    // click reaches onEvent through LinkLambda.
                    if (phoneState.showAlternative) {
                        pm.h_2.o(padding, 1210183971, composer, composer, modifier)
                        val cardModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
                        val cardTitle = k0_2.d(composer, 2131887527)
                        val cardBody = k0_2.d(composer, 2131887526)
                        val cardClickChanged = composer.h(onEvent)
                        var onCardClick = composer.I()
                        if (cardClickChanged || onCardClick == empty) {
                            onCardClick = LinkLambda(onEvent, 29)
                            composer.f0(onCardClick)
                        }
                        InfoCards.Content(cardTitle, cardBody, onCardClick as () -> Unit, cardModifier, false, false, false, composer, 3072, 112)
                    } else {
                        composer.U(1204754972)
                    }
                    composer.q(false)
                } else {
                    composer.O()
                }
                unit
            }
            // Passes the account name, institution name, DisconnectAccountState and event sink
            // straight to DisconnectAccountScreen.Content. The state is taken from fourth and the
            // sink from third.
            5 -> {
                val accountName = firstArg as String
                val institutionName = secondArg as String
                val disconnectState = fourthArg as DisconnectAccountState
                val onEvent = thirdArg as (Any?) -> Unit
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = p2 as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    DisconnectAccountScreen.Content(accountName, institutionName, disconnectState, onEvent, composer, 0)
                } else {
                    composer.O()
                }
                unit
            }
            // Reads the current text from the holder in second and forwards it with the
            // card-controls state, the WebView in fourth and the event sink. The text-change
            // lambda is remembered once with no key.
            6 -> {
                val controlsState = firstArg as CardControlsState
                val textState = secondArg as h0_2
                val webView = fourthArg as WebView
                val onEvent = thirdArg as (Any?) -> Unit
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = p2 as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    val text = textState.value as String
                    var onTextChange = composer.I()
                    if (onTextChange == empty) {
                        onTextChange = InputStateLambda(textState, 18)
                        composer.f0(onTextChange)
                    }
                    CardControlsScreen.Content(controlsState, text, webView, onEvent, onTextChange as (Any?) -> Unit, composer, 24576)
                } else {
                    composer.O()
                }
                unit
            }
            // Renders email entry: a headline, a subtitle from entryState.subtitleRes, and a text
            // field that requests focus on entry and shows an error from the Boolean holder in
            // fourth.
            7 -> {
                val entryState = firstArg as EmailEntryState
                val emailState = secondArg as h0_2
                val focusManager = thirdArg as R0.i_2
                val errorState = fourthArg as h0_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = p2 as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    val headerSpacing = 24f
                    val header = L0_2.k(headerSpacing, 2131886683, composer, composer, modifier)
                    val padding = 16f
                    BranchText.Headline(header, androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2), 0L, null, 0, 0, null, null,
                            null, composer, 48, 1020)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                    BranchText.Body(k0_2.d(composer, entryState.subtitleRes), androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2), 0L, null,
                            0, 0, null, null, null, composer, 48, 1020)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, headerSpacing))
                    // A stored value from composer.I() is reused as the requester, and otherwise
                    // e.j_2.c(composer) supplies it.
                    val rememberedRequester = composer.I()
                    val focusRequester = (if (rememberedRequester == empty) e.j_2.c(composer) else rememberedRequester) as R0.t_2
                    var focusEffect = composer.I()
                    if (focusEffect == empty) {
                        focusEffect = FocusRequestLambda(focusRequester, null, 2)
                        composer.f0(focusEffect)
                    }
                    // FocusRequestLambda is passed to A0.c_2.f with the constant key unit, so that
                    // key never changes between passes.
                    A0.c_2.f(composer, focusEffect as Function2<Any?, Any?, Any?>, unit)
                    val fieldModifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.a_2.n(modifier,
                            padding, 0.0f, 2), 44f, 0.0f, 2), focusRequester)
                    val label = k0_2.d(composer, 2131886822)
                    val email = emailState.value as String
                    // The field's content type is built from the single EmailAddress entry.
                    val contentTypes = arrayOf(N0.l.EmailAddress)
                    val contentType = oo.g_2.b.c(contentTypes.asList())
                    val keyboardOptions = X_2(6, 7, 115)
                    val focusManagerChanged = composer.j(focusManager)
                    var onDone = composer.I()
                    // The done action is rebuilt when the focus manager changes, because
                    // KeyboardDoneLambda captures it.
                    if (focusManagerChanged || onDone == empty) {
                        onDone = KeyboardDoneLambda(focusManager, 4)
                        composer.f0(onDone)
                    }
                    val done = onDone as (Any?) -> Unit
                    val keyboardActions = W_2(done, null, 62)
                    val showError = errorState.value as Boolean
                    val errorText = k0_2.d(composer, 2131887981)
                    // PairedStateLambda receives both the email holder and the error holder and is
                    // remembered once with no key.
                    var onEmailChange = composer.I()
                    if (onEmailChange == empty) {
                        onEmailChange = PairedStateLambda(emailState, errorState, 3)
                        composer.f0(onEmailChange)
                    }
                    TextInputs.Field(label, email, onEmailChange as (Any?) -> Unit, fieldModifier, null, keyboardOptions, keyboardActions, false, false, null, null, contentType, showError,
                            errorText, null, composer, 384, 48, 18320)
                } else {
                    composer.O()
                }
                unit
            }
            // Renders the content for the refresh container that branch 9 builds. p1 is a nullable
            // Int status, folded into the change bits as in branch 0, setting 4 when
            // composer.h(status) is true and 2 otherwise.
            8 -> {
                val landingState = firstArg as EbtLandingState
                val refreshState = secondArg as RefreshState
                val expandedState = thirdArg as h0_2
                val context = fourthArg as Context
                val status = p1 as Int?
                val composerArg = p2 as A0.m
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composerArg as A0.t_2).h(status)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val composer = composerArg as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val centerHorizontally = M0.d_2.n
                    val measurePolicy = g0.u_2.a(g0.i_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.c(composer, columnModifier)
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
                    if (composer.O || composer.I() != keyHash) {
                        X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    // Only status 4 counts as refreshing, so null or any other value gives false.
                    val isRefreshing = status != null && status == 4
                    val expanded = expandedState.value as Boolean
                    var onToggle = composer.I()
                    if (onToggle == empty) {
                        onToggle = ToggleLambda(expandedState, 7)
                        composer.f0(onToggle)
                    }
                    // BalanceCard receives the refreshing flag derived from p1, the expanded flag
                    // from the holder in third, and a toggle lambda remembered once with no key.
                    EbtLandingViews.BalanceCard(landingState, refreshState, isRefreshing, expanded, onToggle as () -> Unit, composer,
                            24640)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
                    val textModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
                    // A non-null lastUpdatedMillis is turned into an Instant, formatted with the
                    // Context and used as the single argument of 2131886762. For example, 0
                    // becomes the epoch instant. toLong drops any fraction.
                    val updatedMillis: Number? = landingState.lastUpdatedMillis
                    var updatedText: String?
                    if (updatedMillis == null) {
                        composer.U(876401133)
                        composer.q(false)
                        updatedText = null
                    } else {
                        composer.U(876401134)
                        val formatArgs = arrayOfNulls<Any>(1)
                        val instant = Instant.ofEpochMilli(updatedMillis.toLong())
                        formatArgs[0] = DateTimeText.formatDate(instant, context)
                        updatedText = k0_2.c(2131886762, formatArgs, composer)
                        composer.q(false)
                    }
                    // A null updatedText gets its fallback from L0_2.l with 2131886764. A non-null
                    // one opens and closes an empty group under its own key.
                    if (updatedText == null) {
                        updatedText = L0_2.l(composer, -248813956, 2131886764, composer, false)
                    } else {
                        composer.U(-248824620)
                        composer.q(false)
                    }
                    BranchText.Body(updatedText, textModifier, BranchColors.mutedText(composer), H1.k_2(3), 0, 0, null, null, null, composer, 48, 1008)
                    // Closes the column node opened at the top of this branch.
                    composer.q(true)
                } else {
                    composer.O()
                }
                unit
            }
            // Assembles the landing column: a refresh container whose content is a nested
            // BranchComposables with index 8, then the action row, an optional benefit notice,
            // transactions, help links and a footnote, separated by fixed spacers.
            9 -> {
                val refreshState = firstArg as RefreshState
                val landingState = secondArg as EbtLandingState
                val onEvent = thirdArg as (Any?) -> Unit
                val context = fourthArg as Context
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = p2 as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val centerHorizontally = M0.d_2.n
                    val measurePolicy = g0.u_2.a(g0.i_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.c(composer, fillMaxSize)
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
                    if (composer.O || composer.I() != keyHash) {
                        X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    val sectionSpacing = 24f
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
                    // The expanded flag starts false and is owned here. It is passed to branch 8
                    // as its third slot, so the balance card's open state survives that content's
                    // recompositions.
                    var expandedHolder = composer.I()
                    if (expandedHolder == empty) {
                        expandedHolder = A0.c_2.u(false)
                        composer.f0(expandedHolder)
                    }
                    val expandedState = expandedHolder as h0_2
                    val refreshTitle = StringOrResValue.ResValue(2131886780, 6, null, null)
                    val refreshMessage = StringOrResValue.ResValue(2131886779, 6, null, null)
                    val texts = RefreshTexts(refreshTitle, refreshMessage)
                    // The refresh lambda is rebuilt when composer.j reports refreshState changed,
                    // because EbtRefreshLambda captures it.
                    val refreshStateChanged = composer.j(refreshState)
                    var onRefresh = composer.I()
                    if (refreshStateChanged || onRefresh == empty) {
                        onRefresh = EbtRefreshLambda(refreshState, 0)
                        composer.f0(onRefresh)
                    }
                    val refresh = onRefresh as () -> Unit
                    val action = RefreshAction(3, 20, null, refresh)
                    val header = RefreshHeader(texts, action, null, null, 12)
                    // The nested instance is built with (landingState, refreshState,
                    // expandedState, context), matching branch 8's casts of first to fourth.
                    // Reordering either side breaks those casts.
                    RefreshContainer.Content(refreshState, RefreshConfig(4, header, null, 12), null, true,
                            I0.i_2.d(6974711, BranchComposables(landingState, refreshState, expandedState, context, 8), composer), composer, 27656, 4)
                    val spacing = 16f
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                    EbtLandingViews.Actions(refreshState, landingState, onEvent, composer, 8)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 40f))
                    val benefitAmount: Number? = landingState.benefitAmount
                    // The notice appears only when benefitAmount is non-null. toInt truncates any
                    // fraction, so 12.9 becomes 12.
                    if (benefitAmount == null) {
                        composer.U(-256578131)
                        composer.q(false)
                    } else {
                        composer.U(-256578130)
                        EbtLandingViews.BenefitNotice(benefitAmount.toInt(), landingState.benefitDate, onEvent, composer, 0)
                        L0_2.x(modifier, sectionSpacing, composer, false)
                    }
                    EbtLandingViews.Transactions(landingState, composer, 0)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
                    EbtLandingViews.HelpLinks(onEvent, composer, 0)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                    val footerModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
                    // The footnote's single format argument is itself the resolved string
                    // 2131886255.
                    val footer = k0_2.c(2131886763, arrayOf<Any?>(k0_2.d(composer, 2131886255)), composer)
                    BranchText.Footnote(footer, footerModifier, BranchColors.mutedText(composer), null, 0, 0, null, null, composer, 48, 1016)
                    L0_2.x(modifier, sectionSpacing, composer, true)
                } else {
                    composer.O()
                }
                unit
            }
            // Branches 10, 11, 12 and 14 delegate to the private methods above, passing p1 to p3
            // unchanged.
            10 -> goalDetailsContent(p1, p2, p3)
            11 -> optionListContent(p1, p2, p3)
            12 -> emptyStateContent(p1, p2, p3)
            // Chooses SMS when codeState.isSms is true and EMAIL otherwise. The countdown comes
            // from codeState.timer.secondsLeft() on each pass.
            13 -> {
                val codeState = firstArg as VerifyCodeState
                val codeField = secondArg as FormField
                val resendField = fourthArg as FormField
                val onEvent = thirdArg as (Any?) -> Unit
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = p2 as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    val destination = codeState.destination
                    val method = if (codeState.isSms) ContactMethod.SMS else ContactMethod.EMAIL
                    VerifyCodeSheet.Content(destination, codeField, resendField, codeState.timer.secondsLeft(), method, onEvent, composer, 0)
                } else {
                    composer.O()
                }
                unit
            }
            14 -> billPayGuideContent(p1, p2, p3)
            else -> {
                // Any index outside 0 to 14 renders a draggable sheet. first is the dismiss
                // callback, second to fourth are composable slots for the header, body and footer,
                // and p1 is the scope whose a() sizes the sheet.
                val onDismiss = firstArg as () -> Unit
                val headerContent = secondArg as I0.d_2
                val bodyContent = thirdArg as I0.d_2
                val footerContent = fourthArg as I0.d_2
                val scope = p1 as g0.t_2
                val composerArg = p2 as A0.m
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composerArg as A0.t_2).h(scope)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val composer = composerArg as A0.t_2
                if (composer.L(changed and 1, shouldCompose)) {
                    // heightRef lets the anchor lambda read the pixel height. maxHeightPx is
                    // scope.a() passed through b0 on the value read from m1.n0_2.h.
                    val heightRef = Ref.FloatRef()
                    val maxHeightPx = (composer.l(m1.n0_2.h) as J1.c_2).b0(scope.a())
                    heightRef.element = maxHeightPx
                    // hiddenOffset is minus a quarter of the pixel height, so 2000 gives -500. It
                    // feeds the positional and velocity thresholds, the decay handler and the
                    // nested-scroll connection.
                    val hiddenOffset = -maxHeightPx / 4
                    // The anchor lambda is keyed on maxHeightPx, so a new height rebuilds it. It
                    // runs at once against a fresh V_2 on every pass.
                    val heightChanged = composer.e(maxHeightPx)
                    var anchorsBlock = composer.I()
                    if (heightChanged || anchorsBlock == empty) {
                        anchorsBlock = SheetLambda(heightRef, 18)
                        composer.f0(anchorsBlock)
                    }
                    val configureAnchors = anchorsBlock as (Any?) -> Unit
                    val anchorsConfig = V_2()
                    configureAnchors.invoke(anchorsConfig)
                    val positions = anchorsConfig.b
                    val anchorKeys = anchorsConfig.a
                    val size = anchorKeys.size
                    // copyOfRange keeps exactly as many positions as there are keys, so two keys
                    // keep entries 0 and 1. It throws if the positions array holds fewer entries
                    // than there are keys.
                    val trimmedPositions = positions.copyOfRange(0, size)
                    val anchors = c0.w_2(anchorKeys, trimmedPositions)
                    // dragThreshold is a third of scope.a(), so 900 gives 300. It keys the drag
                    // handler below.
                    val dragThreshold = scope.a() / 3
                    var visibleHolder = composer.I()
                    if (visibleHolder == empty) {
                        // Visibility starts true, so the offset modifier is applied from the first
                        // composition.
                        visibleHolder = A0.c_2.u(true)
                        composer.f0(visibleHolder)
                    }
                    val visibleState = visibleHolder as h0_2
                    // The sheet state is built only when the slot holds the sentinel, so it keeps
                    // the anchors and hiddenOffset of the pass that created it.
                    var sheetHolder = composer.I()
                    if (sheetHolder == empty) {
                        val startAnchor = DragAnchor.Start
                        val positionalThreshold = ThresholdLambda(hiddenOffset)
                        val velocityThreshold = OffsetLambda(1, hiddenOffset)
                        val animationSpec = Z.d_2.s(500, 0, null, 6)
                        val decayHandler = VelocityLambda(hiddenOffset)
                        val confirmChange = PositionalLambda(8)
                        val newSheetState = c0.o_2(anchors, confirmChange)
                        // The four fields b to e are filled before the state is stored, so any
                        // later pass reads a state with the thresholds, animation spec and decay
                        // handler already set.
                        newSheetState.b = positionalThreshold
                        newSheetState.c = velocityThreshold
                        newSheetState.d = animationSpec
                        newSheetState.e = decayHandler
                        composer.f0(newSheetState)
                        sheetHolder = newSheetState
                    }
                    val sheetState = sheetHolder as c0.o_2
                    // The dismiss effect is keyed on the current value of sheetState.g, so each
                    // change of that value is passed as a new key. SheetStateEffect itself is
                    // rebuilt only when onDismiss changes.
                    val currentValue = sheetState.g.value
                    val dismissChanged = composer.h(onDismiss)
                    var dismissEffect = composer.I()
                    if (dismissChanged || dismissEffect == empty) {
                        dismissEffect = SheetStateEffect(sheetState, onDismiss, null, 12)
                        composer.f0(dismissEffect)
                    }
                    A0.c_2.f(composer, dismissEffect as Function2<Any?, Any?, Any?>, currentValue)
                    var offsetBlock = composer.I()
                    if (offsetBlock == empty) {
                        offsetBlock = SheetLambda(sheetState, 19)
                        composer.f0(offsetBlock)
                    }
                    // The offset lambda wraps the remembered sheetState and is remembered once
                    // with no key.
                    val offsetModifier = androidx.compose.foundation.layout.a_2.h(modifier, offsetBlock as (Any?) -> Unit)
                    var scrollEnabledHolder = composer.I()
                    if (scrollEnabledHolder == empty) {
                        // Scroll starts enabled. The setter lambda built from this holder is
                        // handed to SettleLambda, and its value is watched when the connection is
                        // rebuilt.
                        scrollEnabledHolder = A0.c_2.u(true)
                        composer.f0(scrollEnabledHolder)
                    }
                    val scrollEnabledState = scrollEnabledHolder as h0_2
                    val thresholdChanged = composer.e(dragThreshold)
                    var dragHandler = composer.I()
                    if (thresholdChanged || dragHandler == empty) {
                        // DragGestureHandler receives the threshold and the visibility holder. It
                        // is rebuilt when dragThreshold changes, but not when the holder changes.
                        dragHandler = DragGestureHandler(dragThreshold, visibleState)
                        composer.f0(dragHandler)
                    }
                    val gestureModifier = f1.A_2.b(modifier, unit, dragHandler as PointerInputEventHandler)
                    val sheetHeight = heightRef.element
                    val scrollEnabled = scrollEnabledState.value as Boolean
                    var onScrollEnabledChange = composer.I()
                    if (onScrollEnabledChange == empty) {
                        onScrollEnabledChange = FlagSetterLambda(scrollEnabledState, 13)
                        composer.f0(onScrollEnabledChange)
                    }
                    val setScrollEnabled = onScrollEnabledChange as (Any?) -> Unit
                    val sheetHeightChanged = composer.e(sheetHeight)
                    var settleBlock = composer.I()
                    // The settle lambda captures sheetHeight, so it is rebuilt when that height
                    // changes, and the connection below is rebuilt with it.
                    if (sheetHeightChanged || settleBlock == empty) {
                        settleBlock = SettleLambda(sheetState, sheetHeight, setScrollEnabled)
                        composer.f0(settleBlock)
                    }
                    val onSettle = settleBlock as (Any?) -> Unit
                    val connectionChanged = composer.h(onSettle) or composer.i(scrollEnabled)
                    var connectionHolder = composer.I()
                    // The connection is rebuilt when the scrollEnabled value or onSettle changes,
                    // so it always holds the current ones.
                    if (connectionChanged || connectionHolder == empty) {
                        connectionHolder = SheetNestedScroll(onSettle, sheetState, hiddenOffset, scrollEnabled)
                        composer.f0(connectionHolder)
                    }
                    val nestedScrollConnection = connectionHolder as SheetNestedScroll
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // The full-size modifier carries the nested-scroll connection and the gesture
                    // input. ConditionalModifiers.thenIf adds offsetModifier while visibleState is
                    // true and modifier otherwise.
                    val sheetModifier = ConditionalModifiers.thenIf(androidx.compose.ui.input.nestedscroll.a_2.a(fillMaxSize, nestedScrollConnection, null).h(gestureModifier),
                            visibleState.value as Boolean, offsetModifier, modifier)
                    val measurePolicy = g0.u_2.a(g0.i_2.c, M0.d_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.c(composer, sheetModifier)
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
                    if (composer.O || composer.I() != keyHash) {
                        X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    // The header slot is wrapped in SlotContent with tag 3, and the body and
                    // footer go together into PairSlotContent for SheetBody.Content.
                    z1_2.a(null, null, BranchColors.background(composer), 0L, 0.0f, 0.0f, null,
                            I0.i_2.d(1091806974, SlotContent(3, headerContent), composer), composer, 12582912, 123)
                    SheetBody.Content(g0.c_2.l(fillMaxSize), I0.i_2.d(1781439830, PairSlotContent(8, bodyContent, footerContent), composer), composer, 48)
                    // Closes the sheet's column node. It must stay after both the header surface
                    // and the body so that both remain its children.
                    composer.q(true)
                } else {
                    composer.O()
                }
                unit
            }
        }
    }
}
