/*
 * Runs one of many one-argument bodies, chosen by caseIndex, on a captured target and the value
 * passed to invoke. The class implements Function1, so one instance can be passed wherever a
 * one-argument lambda is expected, with target as the captured receiver. Some cases forward the
 * value to a method on a screen object. Others are reducers that return a copy of a state holder
 * or view state with a few fields changed. The rest add events to an EventCollector and return
 * Unit. The caller must pair each index with the target and value types that case casts to.
 */
package com.alleria.navigation.api.base

import dialog.DialogEffect
import conversation.ConversationSwitchResult
import conversation.ConversationSyncResult
import conversation.EventCollector
import conversation.LandingEvent
import app.conversation.action.LoadMoreMessagesResult
import conversation.ReorderMode
import app.conversation.action.SwitchCallable
import conversation.TextFieldRenderer
import app.creators.DeepLinkSubAction
import app.event2.ConversationUpdated
import app.event2.Failure
import app.event2.PersistedUserResult
import app.navigation.fragments.DestinationState
import location.LocationRepository
import app.signature.SignatureView
import utils.PreAuthenticationUtils
import app.banner.BannerState
import account.model.CardReorderReason
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.ui.UserJavascriptInterfaceBase
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.onboarding.weltafen.impl.alreadyactive.AccountAlreadyActiveFragment
import com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeFragment
import com.alleria.scanner.impl.barcodescanner.CallbackDispatcher
import com.alleria.wallet.core.impl.accountclosed.AccountClosedFragment
import com.alleria.wallet.core.impl.coordinator.HandleDeepLink
import com.alleria.wallet.core.impl.coordinator.NavigateToAccountClosed
import com.alleria.wallet.core.impl.coordinator.NavigateToWalletMainFragment
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import com.alleria.wallet.core.impl.main.HandleActivityCardsCollected
import com.alleria.wallet.core.impl.main.HandleContentControlClick
import com.alleria.wallet.core.impl.main.MainAction
import com.alleria.wallet.core.impl.main.RemoveActionTypeCard
import com.alleria.wallet.core.impl.main.UpdateLazyRowScrollStateData
import com.alleria.wallet.core.impl.main.WalletMainIntent
import com.alleria.wallet.core.impl.main.WalletMainOutput
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.core.impl.main.WalletMainViewState
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryStateHolder
import com.alleria.wallet.directdeposit.impl.emailentry.HandleSubmitClick
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionStateHolder
import com.alleria.wallet.directdeposit.impl.employerselection.Initialize
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryFragment
import com.alleria.wallet.valsavex.impl.landing.LandingActionLambda
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementFragment
import com.alleria.wallet.savings.impl.adjust.SavingsInputFragment
import com.alleria.wallet.savings.impl.landing.SavingsLandingStateHolder
import backpress.ColorsLambda
import chat.Conversation

// Shared body of several one-argument lambdas.
// Each instance holds the captured target and a case index that picks the body to run.
class StateReducerLambda(
    val target: Any?,
    val caseIndex: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Both arguments are cast to the types the chosen case expects, so a wrong target, value or
     * index throws ClassCastException instead of being ignored. The result is whatever the case
     * body yields: a method's return value, a new state copy, or Unit for the collector cases.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 and 1 pass the back-press callback argument to the owning bottom sheet's or
            // fragment's handler.
            0 -> (target as BaseBottomSheetDialogFragment).handleBottomSheetBackCallback(value as ColorsLambda)
            1 -> (target as BaseFragment).handleFragmentBackCallback(value as ColorsLambda)
            2 -> (target as AppIntroductionFragment).launchIntent(value as String)
            3 -> (target as AccountAlreadyActiveFragment).configureScreen(value as BannerState)
            4 -> (target as WeltaFenWelcomeFragment).buildGenericScreen(value as BannerState)
            // Case 5 ignores value and returns the target itself, cast to SignatureView.
            5 -> target as SignatureView
            6 -> (target as AccountClosedFragment).handleButtonClicked(value as Boolean)
            // Cases 7 and 8 pass the navigation action (target) and the destination state (value)
            // to WalletCoordinatorFragment's matching forwarding function.
            7 -> WalletCoordinatorFragment.forwardAccountClosedNavigation(target as NavigateToAccountClosed, value as DestinationState)
            8 -> WalletCoordinatorFragment.forwardWalletMainNavigation(target as NavigateToWalletMainFragment, value as DestinationState)
            9 -> run {
                // HandleDeepLink(subAction) :: StateHolder → StateHolder
                val da = target as HandleDeepLink
                val sh = value as WalletCoordinatorStateHolder
                // copy changes only pendingDeepLinkSubTab and keeps every other field of the
                // coordinator state.
                sh.copy(
                    pendingDeepLinkSubTab = da.subAction
                )
            }
            10 -> run {
                // WalletMainIntent subtype → StateHolder
                val intent = target as WalletMainIntent
                val sh = value as WalletCoordinatorStateHolder
                // The target is typed as WalletMainIntent but must be a
                // NavigateToGroupedDepositTransactions, or this cast throws.
                sh.copy(pendingReorderCardFlowType = (intent as WalletMainOutput.NavigateToGroupedDepositTransactions).reorderCardFlowType)
            }
            11 -> run {
                // DeepLinkSubAction.ReplaceCard(reason) :: StateHolder
                val sa = target as DeepLinkSubAction
                val sh = value as WalletCoordinatorStateHolder
                // The reason string is matched without regard to case: "lost" or "Lost" gives
                // LOST, and "damaged" gives DAMAGED. Any other text, such as "other", gives null,
                // and so does a null reason.
                val reason = (sa as StickyEvent.ChangeTab.SubAction.ReplaceCard).reason?.let {
                    when {
                        it.equals("LOST", ignoreCase = true) -> CardReorderReason.LOST
                        it.equals("STOLEN", ignoreCase = true) -> CardReorderReason.STOLEN
                        it.equals("DAMAGED", ignoreCase = true) -> CardReorderReason.DAMAGED
                        it.equals("EXPIRING", ignoreCase = true) -> CardReorderReason.EXPIRING
                        it.equals("UNAUTHORIZED_TRANSACTIONS", ignoreCase = true) -> CardReorderReason.UNAUTHORIZED_TRANSACTIONS
                        else -> null
                    }
                }
                // The field is always overwritten, so an unmatched or missing reason clears any
                // earlier reorder reason to null.
                sh.copy(reorderLostStolenCardFlowType = reason)
            }
            12 -> run {
                // WalletMainViewModel: HandleActivityCardsCollected intent → MainState mapper
                val intent = target as HandleActivityCardsCollected
                val sh = value as WalletMainStateHolder
                // Keeps the current backend cards when none were collected.
                if (intent.backendCards != null) {
                    // brazeCards is taken from the intent in both branches; only backendCards
                    // depends on the null check.
                    sh.copy(backendCards = intent.backendCards, brazeCards = intent.brazeCards)
                } else {
                    sh.copy(brazeCards = intent.brazeCards)
                }
            }
            13 -> run {
                // HandleContentControlClick(mode) :: MainState → MainState
                val action = target as HandleContentControlClick
                val s = value as WalletMainStateHolder
                // Only contentMode is replaced; the rest of the main state is carried over by
                // copy.
                s.copy(contentMode = action.contentMode)
            }
            14 -> run {
                // WalletMainViewModel :: WalletMainViewState → WalletMainViewState
                val lat = target as WalletMainViewModel
                val s2 = value as WalletMainViewState
                // showTransferToSavings comes from the stored savings setting, passed to
                // resolveFlag with false as the second argument; no other part of moneyToolsState
                // changes.
                s2.copy(
                    moneyToolsState = s2.moneyToolsState.copy(
                        showTransferToSavings = PreAuthenticationUtils.resolveFlag((lat.locationRepository as LocationRepository).preferences.savingsSetting.read(), false)
                    )
                )
            }
            15 -> run {
                // RemoveActionTypeCard :: MainState → MainState
                val action = target as RemoveActionTypeCard
                val s2 = value as WalletMainStateHolder
                // Keeps every card whose action type differs from the action's. For example,
                // removing type X drops all cards of type X in one step. A card with no action has
                // a null action type and is dropped only when the action's type is also null. A
                // null card list stays null.
                s2.copy(backendCards = s2.backendCards?.filter {
                    it.action?.actionType != action.actionType
                })
            }
            16 -> run {
                // UpdateLazyRowScrollStateData :: WalletMainViewState → WalletMainViewState
                val action = target as MainAction
                val s2 = value as WalletMainViewState
                // The MainAction must be an UpdateLazyRowScrollStateData, and only scrollStateData
                // inside lazyRowCellData is replaced.
                s2.copy(lazyRowCellData = s2.lazyRowCellData.copy(scrollStateData = (action as UpdateLazyRowScrollStateData).scrollStateData))
            }
            17 -> run {
                // HandleSubmitClick(email) :: EmailEntryState → EmailEntryState
                val e = target as HandleSubmitClick
                val s = value as DirectDepositEmailEntryStateHolder
                // Only payrollEmail changes; the submitted email is stored as given, with no
                // checks here.
                s.copy(
                    payrollEmail = e.email
                )
            }
            18 -> run {
                // Initialize :: EmployerSelectionState → EmployerSelectionState
                val lat = target as Initialize
                val s = value as DirectDepositEmployerSelectionStateHolder
                // isRestricted is copied from the Initialize action, and all other
                // employer-selection fields are kept.
                s.copy(
                    isRestricted = lat.isRestricted
                )
            }
            // Cases 19 and 20 forward the string value to the fragment's click or link handler.
            19 -> (target as ValsaVexCardEntryFragment).handleContinueClick(value as String)
            20 -> (target as ValsaVexTransferAgreementFragment).openLink(value as String)
            21 -> (target as SavingsInputFragment).handleNumPadError(value as DialogEffect)
            22 -> run {
                // SavingsGoal :: SavingsLandingStateHolder → SavingsLandingStateHolder
                val goal = target as SavingsGoal
                val s = value as SavingsLandingStateHolder
                // The captured goal replaces the landing state's goal, whatever the state held
                // before.
                s.copy(goal = goal)
            }
            // Case 23 passes the gender and the user to C and returns its result.
            23 -> UserJavascriptInterfaceBase.C(target as Gender, value as BrazeUser)
            24 -> run {
                // LoadMoreMessagesResult :: EventCollector
                val loadResult = target as LoadMoreMessagesResult
                val receiver = value as EventCollector
                val user = loadResult.messagesResult
                // The success branch passes the loaded data as a list, and the Failure branch
                // passes an empty list. Either way CallbackDispatcher case 9 runs with that list
                // and the load result, and its output is added first. A ConversationUpdated event
                // then follows only when the result carries a conversation.
                receiver.events.add(CallbackDispatcher(9, when (user) {
                    is PersistedUserResult<*> -> (user as PersistedUserResult<*>).data as List<*>
                    is Failure -> emptyList()
                }, loadResult).invoke())
                loadResult.conversation?.let { receiver.events.add(ConversationUpdated(it)) }
                Unit
            }
            25 -> run {
                // ConversationSyncResult :: EventCollector
                val syncResult = target as ConversationSyncResult
                val receiver = value as EventCollector
                // Only a PersistedUserResult adds a ConversationUpdated event built from its data;
                // any other result adds nothing, and the case still returns Unit.
                syncResult.result
                    .takeIf { it is PersistedUserResult<*> }
                    ?.let {
                        val item = it
                        receiver.events += ConversationUpdated((item as PersistedUserResult<Conversation>).data)
                    }
                Unit
            }
            26 -> run {
                // ReorderMode :: EventCollector
                val reorderMode = target as ReorderMode
                val receiver = value as EventCollector
                // Cases 26, 27 and 28 each add the output of SwitchCallable, built with the target
                // and case 0, 8 or 2.
                receiver.events.add(SwitchCallable(reorderMode, 0).invoke())
                Unit
            }
            27 -> run {
                // ConversationSwitchResult :: EventCollector
                val switchResult = target as ConversationSwitchResult
                val receiver = value as EventCollector
                receiver.events += SwitchCallable(switchResult, 8).invoke()
            }
            28 -> run {
                // TextFieldRenderer :: EventCollector
                val renderer = target as TextFieldRenderer
                val receiver = value as EventCollector
                receiver.events.add(SwitchCallable(renderer, 2).invoke())
                Unit
            }
            else -> run {
                // LandingEvent :: EventCollector
                val event = target as LandingEvent
                val receiver = value as EventCollector
                // Every index outside 0 to 28, negative ones included, lands here, so the target
                // must then be a LandingEvent. Its content is handed to collect together with
                // LandingActionLambda case 14.
                receiver.collect(event.content, LandingActionLambda(14))
                Unit
            }
        }
    }
}
