package app.event.collector

import accountcoordinator.HandleDeepLink
import addcard.DebitCardAuthenticated
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.PathInterpolator
import androidx.fragment.app.Fragment
import androidx.window.layout.g_2
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.account.core.impl.main.AccountMainFragment
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.eventhandler.api.models.StickyEvent.ChangeLocation
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.RewardsOnlineOffer
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction.Unknown
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Account
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Wallet
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorActivity
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.wallet.card.impl.addupdatecard.coordinator.AddUpdateCardCoordinatorActivity
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewModel
import com.alleria.wallet.card.impl.cardcontrols.RefreshCardControls
import com.alleria.wallet.core.impl.coordinator.HandleWalletDeepLink
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.core.impl.main.WalletCardsLoaded
import com.alleria.wallet.core.impl.main.WalletMainFragment
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import compat.HandwritingCompat
import conversationscreen.ConversationEvent
import conversationscreen.LaunchExtension
import conversationscreen.OpenFile
import conversationscreen.StartPolling
import conversationscreen.StopPolling
import app.navigation.fragments.ViewEffectHandler
import app.coordinator.ViewEffect
import eventmodels.Event
import extensions.LaunchTrigger
import floatstate.AnimatedFloatHolder
import guidearticle.GuideArticleError
import guidearticle.GuideArticleIdle
import guidearticle.GuideArticleLoading
import guidearticle.GuideArticleState
import guidearticle.GuideArticleSuccess
import handwriting.HandwritingHost
import app.home.support.HomeActivityBase
import kotlinx.coroutines.flow.FlowCollector
import listeners.ListenerRegistry
import logging.LogConfig
import managefunds.BankAuthenticated
import messagingscreen.ConversationDestination
import messagingscreen.MessagingFailed
import messagingscreen.MessagingLoading
import messagingscreen.MessagingNavigator
import messagingscreen.MessagingReady
import messagingscreen.MessagingScreenState
import messagingscreen.NavigationCompleted
import messagingscreen.credentials
import panes.BoundsChangeTransition
import panes.FeatureObserver
import panes.PaneLayout
import processing.LoadRequest
import processing.RequestProcessor
import processing.RequestSource
import resetpasscode.PasscodeAuthenticated
import rewardsactions.OpenOnlineOffer
import support.ErrorFactory
import support.IntStateHolder
import transitions.DelayedTransitions
import transitions.ViewTransition
import updateemail.EmailAuthenticated
import updateemail.VerifyAccountAuthenticated
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

// The scenario selects which collector body handles the emitted values for the given target.
public class StickyEventCollector(
    val target: Any,
    val scenario: Int,
) : FlowCollector<Any?> {

    /**
     * Each scenario fixes the types of target and value. A mismatch throws ClassCastException at
     * the cast.
     */
    override suspend fun emit(value: Any?) {
        when (scenario) {
            0 -> {
                val controller = target as StateController
                // A refresh starts only when no pending state is current, so emissions arriving
                // during a pending refresh do not start another.
                if (controller.state.current() !is PendingState) {
                    StateController.refresh(controller, true)
                }
            }
            1 -> {
                handleStickyEvent(value as Event)
            }
            2 -> {
                (target as Fragment as ViewEffectHandler).handleEffect(value as ViewEffect)
            }
            3 -> {
                val request = value as LoadRequest
                val processor = target as RequestProcessor
                // The request is recorded on the processor before processing starts, so it is
                // already set while process runs.
                processor.lastRequest = request
                RequestProcessor.process(processor, request.target.id, RequestSource.GENERAL)
            }
            4 -> {
                val enabled = value as Boolean
                val registry = target as ListenerRegistry
                val listeners = registry.listeners
                // Registered keys and listeners are expected to be null; anything else fails the cast.
                if (enabled) {
                    LogConfig.level
                    for (key in listeners.keys) {
                        if (key != null) throw ClassCastException()
                        val entries = listeners[key] as List<*>?
                        if (entries != null) {
                            val iterator = entries.iterator()
                            if (iterator.hasNext()) throw ErrorFactory.castError(iterator)
                        }
                    }
                } else {
                    LogConfig.level
                    for (key in listeners.keys) {
                        if (key != null) throw ClassCastException()
                        val entries = listeners[key] as List<*>?
                        if (entries != null) {
                            val iterator = entries.iterator()
                            if (!iterator.hasNext()) continue
                            if (iterator.next() == null) {
                                (registry.clock.invoke() as Number).toLong()
                                throw NullPointerException()
                            }
                            throw ClassCastException()
                        }
                    }
                }
            }
            5 -> {
                val event = value as Event
                val fragment = target as RewardsCoordinatorFragment
                if (event is ChangeTab) {
                    val subAction = event.subAction
                    // The offer is opened only when the fragment is hosted by a HomeActivityBase.
                    // Otherwise the event is not cleared and stays held.
                    if (subAction is RewardsOnlineOffer && fragment.activity is HomeActivityBase) {
                        fragment.viewModel.emitEvent(OpenOnlineOffer(subAction.offerId))
                        fragment.eventHandler.emitNone()
                    }
                }
            }
            6 -> {
                handleConversationAction(value as ConversationEvent)
            }
            7 -> {
                val state = value as GuideArticleState
                val fragment = target as GuideArticleViewerBottomSheetFragment
                when (state) {
                    is GuideArticleError -> fragment.renderError(state)
                    is GuideArticleLoading -> fragment.renderLoading(state)
                    is GuideArticleSuccess -> fragment.renderGuideArticleSuccess(state)
                    is GuideArticleIdle -> {}
                }
            }
            8 -> {
                handleAccountTab(value as Event)
            }
            9 -> {
                handleAddCardAuthenticate(value as Event)
            }
            10 -> {
                // False emissions are ignored, and only true triggers a card controls refresh.
                if (value as Boolean) {
                    (target as CardControlsViewModel).emitEvent(RefreshCardControls)
                }
            }
            11 -> {
                handleWalletTab(value as Event)
            }
            12 -> {
                // The Pair must hold the card list first and BrazeCards second. A wrong second
                // type throws ClassCastException, but list elements are not checked here.
                val (cards, brazeCards) = value as Pair<*, *>
                @Suppress("UNCHECKED_CAST")
                (target as WalletMainViewModel).emitEvent(WalletCardsLoaded(cards as List<Nothing>, brazeCards as BrazeCards))
            }
            13 -> {
                handlePasscodeAuthenticate(value as Event)
            }
            14 -> {
                handleBankAuthenticate(value as Event)
            }
            15 -> {
                val state = value as MessagingScreenState
                val activity = target as MessagingActivity
                when (state) {
                    is MessagingLoading -> {
                        // A loading state hides a retry view left visible by an earlier failure.
                        if (activity.retryErrorView.visibility == View.VISIBLE) {
                            activity.retryErrorView.visibility = View.GONE
                        }
                        if (activity.h()) {
                            // Shows the indicator right away or after its configured delay.
                            val indicator = activity.circularProgressIndicator
                            val delayedShow = indicator.j
                            val showDelay = indicator.d
                            if (showDelay > 0) {
                                // Removing the runnable before posting it keeps at most one
                                // pending post, so repeated loading states restart the delay
                                // instead of stacking runs.
                                indicator.removeCallbacks(delayedShow)
                                indicator.postDelayed(delayedShow, showDelay.toLong())
                            } else {
                                delayedShow.run()
                            }
                        }
                    }
                    is MessagingReady -> {
                        MessagingActivity.t
                        // Navigation is skipped unless activity.h() is true or the state forces
                        // it. The two calls after this block run for every ready state either way.
                        if (activity.h() || state.forceShow) {
                            val navigator = activity.messagingNavigator
                            val destination = state.destination
                            val isConversation = destination is ConversationDestination
                            // The tag follows the fragment type so the navigator can tell a
                            // conversation screen from the list screen.
                            val tag = if (isConversation) "ConversationFragment" else "ConversationListFragment"
                            val credentials = activity.intent.credentials
                            val fragment: Fragment = if (destination is ConversationDestination) {
                                ConversationFragment.Companion.a(
                                    credentials,
                                    destination.conversationId,
                                    destination.initialPosition,
                                    destination.metadata,
                                    destination.isNew,
                                )
                            } else {
                                val listFragment = ConversationListFragment()
                                val bundle = Bundle()
                                bundle.putString("ConversationListFragment.ARG_CREDENTIALS", credentials)
                                listFragment.arguments = bundle
                                listFragment
                            }
                            MessagingNavigator.navigate(navigator, fragment, tag)
                        }
                        MessagingActivity.f(activity)
                        activity.messagingScreenViewModel.dispatch(NavigationCompleted)
                    }
                    is MessagingFailed -> {
                        MessagingActivity.f(activity)
                        // The error view is shown only under the same activity.h() condition that
                        // gates loading and navigation.
                        if (activity.h()) {
                            activity.retryErrorView.visibility = View.VISIBLE
                            activity.retryErrorView.b(activity.s)
                        }
                    }
                    else -> {}
                }
            }
            16 -> {
                (target as AnimatedFloatHolder).animator.update((value as Number).toFloat())
            }
            17 -> {
                val feature = value as g_2
                val listener = (target as FeatureObserver).listener
                if (listener != null) {
                    val layout = listener.owner as PaneLayout
                    layout.displayFeature = feature
                    val transition: ViewTransition = BoundsChangeTransition()
                    transition.duration = 300L
                    // Cubic Bezier with control points (0.2, 0) and (0, 1), applied over the 300
                    // ms duration.
                    transition.interpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                    // The transition is begun before requestLayout so that the layout pass for the
                    // new display feature is the change it animates.
                    DelayedTransitions.begin(layout, transition)
                    layout.requestLayout()
                }
            }
            18 -> {
                (value as Number).toInt()
                (target as View).performHapticFeedback(4)
            }
            19 -> {
                val host = target as HandwritingHost
                // Handwriting delegation exists only from API 34, so on older devices this
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    HandwritingCompat.prepareDelegation(host.handwritingManager(), host.hostView as View)
                }
            }
            20 -> {
                (target as IntStateHolder).update((value as Number).toInt())
            }
            else -> {
                // Every scenario number outside 0 to 20 falls through to email authentication
                // handling.
                handleEmailAuthenticate(value as Event)
            }
        }
    }

    private suspend fun handleStickyEvent(stickyEvent: Event) {
        val activity = target as HomeActivity
        when (stickyEvent) {
            is ChangeTab -> {
                // A ChangeTab with no usable subAction is cleared here. One with a known subAction
                // stays held so the tab's own coordinator can handle it and call emitNone, as
                // scenarios 5, 8 and 11 do.
                if (stickyEvent.subAction == null || stickyEvent.subAction == Unknown) {
                    activity.eventHandler.emitNone()
                }

                activity.selectTab(stickyEvent.tab)
            }
            is ChangeLocation -> {
                // ChangeLocation is always cleared before navigation is set up for the new
                // location.
                activity.eventHandler.emitNone()
                activity.setupNavigation(stickyEvent.locId)
            }
            else -> {}
        }
    }

    private suspend fun handleAccountTab(accountTab: Event) {
        val fragment = target as AccountCoordinatorFragment
        when (accountTab) {
            is ChangeTab -> if (accountTab.tab is Account && fragment.activity is HomeActivityBase) {
                fragment.eventHandler.emitNone()
                // all() is true for an empty list, so the flag passed on is false both when there
                // are no children and when every child is an AccountMainFragment. For example,
                // [AccountMainFragment] gives false, and [AccountMainFragment, another fragment]
                // gives true.
                val main = fragment.childFragmentManager.fragments.all { fragment -> fragment is AccountMainFragment }
                fragment.viewModel.emitEvent(HandleDeepLink(accountTab.subAction, !main))
            }

            else -> {}
        }
    }

    private suspend fun handleAddCardAuthenticate(addCard: Event) {
        val activity = target as AddUpdateCardCoordinatorActivity
        when (addCard) {
            is Authenticate -> {
                // Only the debit card token is consumed here. Authenticate events with other tags
                // are left uncleared for the coordinator that owns that tag.
                if (addCard.tag != "DEBIT_CARD_TAG") return

                activity.eventHandler.emitNone()
                activity.viewModel.emitEvent(DebitCardAuthenticated(addCard.token))
            }
            else -> {}
        }
    }

    private suspend fun handleWalletTab(walletTab: Event) {
        val fragment = target as WalletCoordinatorFragment

        when (walletTab) {
            is ChangeTab -> if (walletTab.tab is Wallet && fragment.activity is HomeActivityBase) {
                fragment.eventHandler.emitNone()
                // Same rule as the account tab: no children, or only WalletMainFragment children,
                // passes false. Any other child fragment passes true.
                val main = fragment.childFragmentManager.fragments.all { fragment -> fragment is WalletMainFragment }
                fragment.viewModel.emit(HandleWalletDeepLink(walletTab.subAction, !main))
            }

            else -> {}
        }
    }

    private suspend fun handlePasscodeAuthenticate(passCodeAuthenticate: Event) {
        val activity = target as ResetPasscodeCoordinatorActivity
        when (passCodeAuthenticate) {
            is Authenticate -> {
                // Only PASSCODE_TAG is consumed. Other tags are left held for their own
                // coordinator.
                if (passCodeAuthenticate.tag != "PASSCODE_TAG") return

                activity.eventHandler.emitNone()
                activity.viewModel.emitEvent(PasscodeAuthenticated(passCodeAuthenticate.token))
            }
            else -> {}
        }
    }

    private suspend fun handleBankAuthenticate(bankAuthenticate: Event) {
        val activity = target as PlaidCoordinatorActivity
        when (bankAuthenticate) {
            is Authenticate -> {
                // Only ADD_BANK_TAG is consumed. Other tags are left held for their own
                // coordinator.
                if (bankAuthenticate.tag != "ADD_BANK_TAG") return

                activity.eventHandler.emitNone()
                activity.viewModel.emitEvent(BankAuthenticated(bankAuthenticate.token))
            }
            else -> {}
        }
    }

    private suspend fun handleConversationAction(action: ConversationEvent) {
        val fragment = target as ConversationFragment
        when (action) {
            is LaunchExtension -> {
                val conversationId = action.conversationId
                val currentConversationId = fragment.conversationScreenViewModel?.currentConversationId()
                // A conversation that is no longer current never launches the extension. If the
                // view model is null, the comparison succeeds only when the event's conversationId
                // is also null.
                if (conversationId == currentConversationId) {
                    fragment.launchVelveLor(
                        action.extensionUrl,
                        action.displaySize,
                        LaunchTrigger.AUTOMATICAL,
                        action.extensionData,
                    )
                }
            }
            is OpenFile -> fragment.openFileFromStorage(action)
            is StartPolling -> fragment.startPolling()
            is StopPolling -> fragment.pollingJob?.cancel()
        }
    }

    private suspend fun handleEmailAuthenticate(emailAuthenticate: Event) {
        val activity = target as UpdateEmailCoordinatorActivity
        when (emailAuthenticate) {
            is Authenticate -> if (emailAuthenticate.tag == "EMAIL_TAG") {
                activity.eventHandler.emitNone()
                activity.viewModel.emitEvent(EmailAuthenticated(emailAuthenticate.token))
            } else if (emailAuthenticate.tag == "VERIFY_ACCOUNT_TAG") {
                activity.eventHandler.emitNone()
                activity.viewModel.emitEvent(VerifyAccountAuthenticated(emailAuthenticate.token))
            }
            else -> {}
        }
    }
}
