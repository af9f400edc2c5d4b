/*
 * Packs one captured value and an integer case number into a single function object; each call
 * casts the captured value and the argument to the types that case expects and runs that case's
 * body. Some cases fill a mutable holder (DestinationState, ScreenState or BottomSheetHolder) with
 * a target class, an input and an animation, and return Unit. Other cases return a copy of an
 * immutable state holder with fields taken from the captured value, or forward to a fragment's
 * handler. The types are never checked before casting, so a captured value or argument of the
 * wrong type fails with ClassCastException only when invoked. Any case number outside 0 to 28
 * falls to the address-click branch.
 */
package app.navigation.actions

import android.webkit.WebView
import app.parcel8.CardOrderOption
import app.weltafen.coordinator.NavigateToDuplicateEmailBottomSheet
import app.weltafen.coordinator.NavigateToPhoneCodeEntry
import app.weltafen.coordinator.SignUpNavigationEvent
import app.comparison.ComparisonItem
import app.comparison.ComparisonItemColor
import app.coordinators.NavigateToStatementWebView
import app.coordinators.NavigateToStatementsList
import app.navigation.fragments.BottomSheetHolder
import app.navigation.fragments.DestinationState
import app.navigation.fragments.ScreenState
import app.torredor.TorreDorViewModel
import app.torredor.TorreDorViewState
import app.terms.TermsEffect
import app.wallet.cards.CardProvider
import claim.ClaimAccountInfo
import com.alleria.account.statements.impl.list.StatementsListFragment
import com.alleria.account.statements.impl.list.StatementsListInput
import com.alleria.account.statements.impl.view.StatementWebViewFragment
import com.alleria.account.statements.impl.view.StatementWebViewInput
import com.alleria.account.statements.impl.view.StatementWebViewStateHolder
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressFragment
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorActivity
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorInput
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorStateHolder
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryOutput
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryUiState
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetInput
import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.model.Schedule
import com.alleria.support.impl.torredor.TorreDorFragment
import com.alleria.support.impl.torredor.TorreDorInput
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorStateHolder
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryOutput
import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryFragment
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionFragment
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorStateHolder
import content.ComposableContent
import disposal.DisposeAction
import handlers.ActionHandler
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.min
import statement.AccountSelectionInput
import terms.NavigateToTerms
import terms.TermsEffectEvent
import terms.UnacceptedTermsViewModel
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * captured is the value the selected branch reads, and caseId picks that branch in invoke; both
 * are fixed at construction and exposed as plain JVM fields.
 */
class ActionDispatcher(
    @JvmField val captured: Any,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Stores only the schedule as captured and selects case 28; the viewModel parameter is not
     * kept, so that branch works from the schedule alone.
     */
    constructor(viewModel: TorreDorViewModel, schedule: Schedule) : this(schedule, 28)

    /**
     * Returns Unit for branches that only mutate p1, a new state copy for copy branches, or
     * whatever the delegated call returns.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val effect = captured as ConfirmationEffect
                // The captured effect must pass two casts, first to ConfirmationEffect and then to
                // DialogEffect; the copy replaces only eventData with the dialog handler and keeps
                // every other field of the state holder.
                return (p1 as PlaidCoordinatorStateHolder).copy(eventData = (effect as DialogEffect).dialogHandler)
            }
            // Ignores p1 and wraps the captured content in a new DisposeAction with code 7 on
            // every call.
            1 -> return DisposeAction(captured as ComposableContent, 7)
            2 -> {
                val activity = captured as MessagingActivity
                val builder = (p1 as Br.a_2).a()
                // The same theme colour feeds both the label and the button, while their texts
                // come from two separate string resources; an ActionHandler over the activity with
                // code 2 is set before the new object is built from the changed builder.
                val labelColor = activity.messagingTheme.j
                val labelText = activity.getString(2131888134)
                val buttonColor = activity.messagingTheme.j
                val buttonText = activity.getString(2131888136)
                builder.c = Br.b_2.a(buttonColor, labelColor, buttonText, labelText)
                builder.b = ActionHandler(activity, 2)
                return Br.a_2(builder)
            }
            // Only sets the captured object's l field to true; p1 is not read, and the return
            // value is always Unit.
            3 -> {
                (captured as k4.d_2).l = true
                return Unit
            }
            4 -> {
                p1 as DestinationState
                // The group is read once and used twice, as part of the input and to decide the
                // animation below.
                val statementGroupElement = (captured as NavigateToStatementsList).statementGroup
                p1.clazz = StatementsListFragment::class.java
                p1.input = StatementsListInput(
                    captured.isSingleYear,
                    statementGroupElement,
                    captured.isBusiness,
                    captured.fromDeepLink
                )
                // Push animation only when a statement group is present; with a null group the
                // config is set to null.
                p1.config = (if (statementGroupElement != null) {
                    AnimationType.Push
                } else {
                    null
                })
                return Unit
            }
            5 -> {
                val navigateToStatementWebView = captured as NavigateToStatementWebView
                p1 as DestinationState
                p1.clazz = StatementWebViewFragment::class.java
                // The second argument is true exactly when the event carries a statement group, so
                // the web view knows whether it was opened from a group.
                p1.input = StatementWebViewInput(
                    navigateToStatementWebView.statement,
                    navigateToStatementWebView.statementGroup != null,
                    navigateToStatementWebView.isBusiness,
                    navigateToStatementWebView.fromDeepLink
                )
                p1.config = AnimationType.Push
                // The web view is not put on the back stack, and the transaction is allowed to
                // reorder.
                p1.addToBackStack = false
                p1.reorderingAllowed = true
                return Unit
            }
            6 -> {
                val navigateToTerms = captured as NavigateToTerms
                p1 as DestinationState
                p1.clazz = TermsFragment::class.java
                p1.input = navigateToTerms.input
                // Unlike case 16, which always pushes, the animation here comes from the event
                // itself.
                p1.config = navigateToTerms.animationType
                return Unit
            }
            // The delegate's value is read and cast on each call, so the view model must already
            // be resolvable; p1 is wrapped as a TermsEffectEvent and dispatched to it.
            7 -> {
                ((captured as UnacceptedTermsCoordinatorActivity).viewModelDelegate.value as UnacceptedTermsViewModel).dispatch(
                    TermsEffectEvent(p1 as TermsEffect)
                )
                return Unit
            }
            8 -> return (captured as F0.k_2).c(p1 as Int?)
            9 -> return StatementWebViewFragment.setupWebView(
                captured as StatementWebViewFragment,
                (p1 as WebView)
            )
            10 -> {
                p1 as StatementWebViewStateHolder
                captured as AccountSelectionInput
                // The copy takes the statement PDF as its first positional argument and leaves all
                // other fields as they were.
                return p1.copy(captured.statementPdf)
            }
            11 -> {
                val input = captured as ClaimAccountInfo
                p1 as ScreenState
                p1.destination = WeltaFenCoordinatorActivity::class.java
                p1.input = WeltaFenCoordinatorInput(input)
                // The claim info is wrapped as the coordinator activity's input, and the screen is
                // presented rather than pushed.
                p1.config = AnimationType.Present
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                val flag = 268468224
                p1.resultCode = flag
                return Unit
            }
            12 -> {
                val instantCardNameEntryOutput = p1 as CardActivationCoordinatorStateHolder
                // captured must be InstantCardNameEntryOutput.Continue; anything else throws
                // ClassCastException.
                val listener = captured as InstantCardNameEntryOutput.Continue
                // Only additionalFields changes, taking the name the user entered.
                return instantCardNameEntryOutput.copy(
                    additionalFields = listener.name
                )
            }
            13 -> {
                val cardProvider = p1 as CardActivationCoordinatorStateHolder
                captured as CardProvider
                // Replaces only the card in the coordinator state with the provider's card.
                return cardProvider.copy(card = captured.card)
            }
            14 -> {
                val signUpNavigationEvent = captured as SignUpNavigationEvent
                p1 as BottomSheetHolder
                p1.dialogFragment = DuplicateEmailBottomSheetFragment()
                // The event must also be the duplicate-email subtype; a fresh sheet fragment is
                // created on every call.
                p1.input = (signUpNavigationEvent as NavigateToDuplicateEmailBottomSheet).input
                return Unit
            }
            15 -> {
                val navigateToPhoneCodeEntry = captured as NavigateToPhoneCodeEntry
                p1 as DestinationState
                p1.clazz = PhoneCodeEntryFragment::class.java
                p1.input = navigateToPhoneCodeEntry.input
                p1.config = AnimationType.Push
                return Unit
            }
            16 -> {
                val navigateToTerms = captured as app.weltafen.coordinator.NavigateToTerms
                p1 as DestinationState
                p1.clazz = TermsFragment::class.java
                p1.input = navigateToTerms.input
                p1.config = AnimationType.Push
                return Unit
            }
            17 -> {
                val welcomeInput = captured as WelcomeInput
                p1 as DestinationState
                p1.clazz = WelcomeFragment::class.java
                // No config is set, so the holder keeps whatever animation it already had.
                p1.input = welcomeInput
                return Unit
            }
            18 -> {
                val ssnLastFourUiState = captured as SsnEntryUiState
                p1 as WeltaFenCoordinatorStateHolder
                // The captured state is treated both as SsnEntryUiState and as
                // SsnEntryOutput.Continue; ssnLastFour and accountReservation are both copied into
                // the coordinator state.
                val accountReservation =
                    (ssnLastFourUiState as SsnEntryOutput.Continue).accountReservation
                return p1.copy(
                    ssnLastFour = ssnLastFourUiState.ssnLastFour,
                    accountReservation = accountReservation
                )
            }
            19 -> {
                return InstantCardNameEntryFragment.onNameSubmitted(
                    captured as InstantCardNameEntryFragment,
                    (p1 as String)
                )
            }
            20 -> {
                val comparisonItem = captured as ComparisonItem
                p1 as V0.d_2
                val color = (comparisonItem as ComparisonItemColor).color
                // minSize is the smaller of the two values, inset is half of what the larger one
                // exceeds it by, and radius is half of minSize. For example, 40 and 60 give
                // minSize 40, inset 10 and radius 20, so the centre is placed at d minus 30 and at
                // 30 on the other axis.
                val minSize = min(p1.b0(0), S0.d_2.b(p1.e()))
                val inset = (S0.d_2.b(p1.e()) - minSize) / 2
                val radius = minSize / 2.0f
                V0.d_2.u0(
                    p1,
                    color,
                    radius,
                    vh.u3_2.a(S0.d_2.d(p1.e()) - radius - inset, S0.d_2.b(p1.e()) / 2.0f),
                    null,
                    120
                )
                return Unit
            }
            21 -> {
                return InstantCardNumberEntryFragment.onNumberSubmitted(
                    captured as InstantCardNumberEntryFragment,
                    (p1 as String)
                )
            }
            // True when the captured collection holds p1, using the collection's own contains
            // check, which may match a null p1.
            22 -> return (captured as Collection<*>).contains(p1)
            23 -> {
                p1 as l1.I_2
                // p1.a() is called before c0 is given the captured value.
                p1.a()
                V0.d_2.c0(p1, captured as T0.F_2, 0L, 0L, 0.0f, null, 62)
                return Unit
            }
            24 -> {
                val torreDorInput = captured as TorreDorInput
                p1 as DestinationState
                p1.clazz = TorreDorFragment::class.java
                p1.input = torreDorInput
                // Support is presented rather than pushed.
                p1.config = AnimationType.Present
                return Unit
            }
            25 -> {
                p1 as BottomSheetHolder
                // A new bottom sheet fragment is created per call, and the captured value becomes
                // its input as-is.
                p1.dialogFragment = ContactSupportBottomSheetFragment()
                p1.input = captured as ContactSupportBottomSheetInput
                return Unit
            }
            26 -> {
                return CardOrderSelectionFragment.onOptionSelected(
                    captured as CardOrderSelectionFragment,
                    (p1 as CardOrderOption)
                )
            }
            27 -> {
                val dateTimeFormatter = captured as DateTimeFormatter
                val localTimeRange = p1 as LocalTimeRange
                // Both ends use the same formatter; with an hour-and-minute pattern a range reads
                // like "09:00 - 17:00".
                return "${localTimeRange.lower.format(dateTimeFormatter)} - ${localTimeRange.upper.format(dateTimeFormatter)}"
            }
            28 -> {
                val schedule = captured as Schedule
                p1 as TorreDorViewState
                // The day of week comes from the current time in the schedule's user zone, not the
                // device zone, and supportIsOpen is read at call time, so the same holder yields
                // different text and flags as the clock moves.
                return p1.copy(
                    todaySupportTimesText = TorreDorViewModel.formatTimeRanges(schedule.getRangesFor(ZonedDateTime.now(
                        schedule.userZone
                    ).getDayOfWeek())),
                    supportIsOpen = schedule.isOpenNow
                )
            }
            else -> return SelectSecondaryAddressFragment.onAddressClick(
                captured as SelectSecondaryAddressFragment,
                (p1 as Address)
            )
        }
    }
}
