/*
 * Routes each value from a Kotlin Flow to one screen or view model, chosen by the target and
 * scenario fixed at construction. emit switches on scenario, casts target and value to the types
 * that branch expects, and either forwards the value directly or calls a private handler. Most
 * handlers check the event's type, tab or tag, then call eventHandler.emitNone() on the screen and
 * send a typed action to its view model; events that fail the check are left untouched. The
 * private extensions at the end map the emitEvent and emit names used here onto each view model's
 * own method.
 */
package app.event.collector

import app.account.main.HandleDeepLink
import addcard.DebitCardAuthenticated
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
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
import com.alleria.wallet.core.impl.coordinator.HandleDeepLink as HandleWalletDeepLink
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.core.impl.main.HandleActivityCardsCollected as WalletCardsLoaded
import com.alleria.wallet.core.impl.main.WalletMainFragment
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import app.navigation.fragments.ViewEffectHandler
import app.coordinator.ViewEffect
import com.alleria.eventhandler.api.models.StickyEvent as Event
import app.home.support.HomeActivityBase
import kotlinx.coroutines.flow.FlowCollector
import managefunds.BankAuthenticated
import resetpasscode.PasscodeAuthenticated
import app.rewards.DeepLinkAction as OpenOnlineOffer
import account.updateemail.viewmodel.AgreementCompanion as EmailAuthenticated
import account.updateemail.viewmodel.DetailType as VerifyAccountAuthenticated

// The scenario selects which collector body handles the emitted values for the given target.
public class StickyEventCollector(
    val target: Any,
    val scenario: Int,
) : FlowCollector<Any?> {

    /**
     * Nothing checks that target and scenario match, so a wrong pairing, or a value of the wrong
     * type, fails at the first cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (scenario) {
            1 -> {
                // Scenario 1 expects a HomeActivity target and a sticky event.
                handleStickyEvent(value as Event)
            }
            // The value is handed on unchanged as a ViewEffect; the target must be a Fragment that
            // also implements ViewEffectHandler.
            2 -> {
                (target as Fragment as ViewEffectHandler).handleEffect(value as ViewEffect)
            }
            // Acts only on a ChangeTab whose subAction is RewardsOnlineOffer while the fragment's
            // activity is a HomeActivityBase; any other event is ignored and emitNone is not
            // called.
            5 -> {
                val event = value as Event
                val fragment = target as RewardsCoordinatorFragment
                if (event is ChangeTab) {
                    val subAction = event.subAction
                    if (subAction is RewardsOnlineOffer && fragment.activity is HomeActivityBase) {
                        // offerId is read from the subAction's merchantId and is a nullable
                        // String, so null can be sent on to the rewards view model.
                        fragment.viewModel.emitEvent(OpenOnlineOffer(subAction.offerId))
                        fragment.eventHandler.emitNone()
                    }
                }
            }
            8 -> {
                handleAccountTab(value as Event)
            }
            9 -> {
                handleAddCardAuthenticate(value as Event)
            }
            // False does nothing; only true asks the card controls view model to refresh.
            10 -> {
                if (value as Boolean) {
                    (target as CardControlsViewModel).emitEvent(RefreshCardControls)
                }
            }
            11 -> {
                handleWalletTab(value as Event)
            }
            12 -> {
                // The value must be a Pair. The cast to List<Nothing> is checked only as List at
                // runtime, so a list of any element type passes, while a null or non-List first
                // element throws.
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
            // The number is cast but does not affect the result: every emitted number triggers the
            // same feedback call on the target view.
            18 -> {
                (value as Number).toInt()
                (target as View).performHapticFeedback(4)
            }
            // Kinds 4 (a library listener registry), 6 (Zendesk conversation screen events), 7 (Zendesk guide article), 15 (Zendesk messaging screen),
            // 17 (window display feature -> pane layout) and 19 (handwriting delegation) were library lambdas merged in
            // here; no app file builds them. So were 0 (a state controller's refresh), 3 (a request processor),
            // 16 (a float animator) and 20 (an int state holder): types no app file names.
            else -> {
                // Every scenario not matched above, including unknown numbers, ends here, so the
                // target must then be an UpdateEmailCoordinatorActivity.
                handleEmailAuthenticate(value as Event)
            }
        }
    }

    /**
     * A ChangeTab always selects its tab, but it is cleared here only when it has no subAction or
     * an Unknown one. A tab with a real subAction stays pending for a coordinator handler, such as
     * scenarios 5, 8 and 11, to read and clear.
     */
    suspend fun handleStickyEvent(stickyEvent: Event) {
        val activity = target as HomeActivity
        when (stickyEvent) {
            is ChangeTab -> {
                if (stickyEvent.subAction == null || stickyEvent.subAction == Unknown) {
                    activity.eventHandler.emitNone()
                }

                activity.selectTab(stickyEvent.tab)
            }
            is ChangeLocation -> {
                // The event is cleared before setupNavigation runs with the event's locId.
                activity.eventHandler.emitNone()
                activity.setupNavigation(stickyEvent.locId)
            }
            else -> {}
        }
    }

    /**
     * Handles only a ChangeTab to the Account tab while the fragment sits in a HomeActivityBase;
     * anything else is ignored without clearing.
     */
    private suspend fun handleAccountTab(accountTab: Event) {
        val fragment = target as AccountCoordinatorFragment
        when (accountTab) {
            is ChangeTab -> if (accountTab.tab is Account && fragment.activity is HomeActivityBase) {
                fragment.eventHandler.emitNone()
                // all() is true for an empty list. With no child fragments, or only
                // AccountMainFragment children, the flag passed is false. With children
                // [AccountMainFragment, another screen], main is false and the flag is true.
                val main = fragment.childFragmentManager.fragments.all { fragment -> fragment is AccountMainFragment }
                fragment.viewModel.sendInput(HandleDeepLink(accountTab.subAction, !main))
            }

            else -> {}
        }
    }

    /**
     * Only an Authenticate tagged "DEBIT_CARD_TAG" is taken; other tags return without clearing,
     * leaving the event for whichever collector owns that tag.
     */
    private suspend fun handleAddCardAuthenticate(addCard: Event) {
        val activity = target as AddUpdateCardCoordinatorActivity
        when (addCard) {
            is Authenticate -> {
                if (addCard.tag != "DEBIT_CARD_TAG") return

                activity.eventHandler.emitNone()
                // The extension at the end turns this into SecurityCheckCompleted on the add-card
                // view model.
                activity.viewModel.emitEvent(DebitCardAuthenticated(addCard.token))
            }
            else -> {}
        }
    }

    /**
     * Same flow as handleAccountTab, but for the Wallet tab, checking for WalletMainFragment
     * children; the result goes through the emit extension to emitAction.
     */
    private suspend fun handleWalletTab(walletTab: Event) {
        val fragment = target as WalletCoordinatorFragment

        when (walletTab) {
            is ChangeTab -> if (walletTab.tab is Wallet && fragment.activity is HomeActivityBase) {
                fragment.eventHandler.emitNone()
                val main = fragment.childFragmentManager.fragments.all { fragment -> fragment is WalletMainFragment }
                fragment.viewModel.emit(HandleWalletDeepLink(walletTab.subAction, !main))
            }

            else -> {}
        }
    }

    /**
     * Accepts only the "PASSCODE_TAG" tag. The eventHandler used here is the extension property at
     * the end, which reads the activity's eventEmitter.
     */
    private suspend fun handlePasscodeAuthenticate(passCodeAuthenticate: Event) {
        val activity = target as ResetPasscodeCoordinatorActivity
        when (passCodeAuthenticate) {
            is Authenticate -> {
                if (passCodeAuthenticate.tag != "PASSCODE_TAG") return

                activity.eventHandler.emitNone()
                activity.viewModel.emitEvent(PasscodeAuthenticated(passCodeAuthenticate.token))
            }
            else -> {}
        }
    }

    /**
     * Accepts only the "ADD_BANK_TAG" tag; the token becomes the Plaid view model's
     * inbankEligibilityToken.
     */
    private suspend fun handleBankAuthenticate(bankAuthenticate: Event) {
        val activity = target as PlaidCoordinatorActivity
        when (bankAuthenticate) {
            is Authenticate -> {
                if (bankAuthenticate.tag != "ADD_BANK_TAG") return

                activity.eventHandler.emitNone()
                activity.viewModel.emitEvent(BankAuthenticated(bankAuthenticate.token))
            }
            else -> {}
        }
    }

    /**
     * Two tags are accepted, each with its own action type; any other tag is ignored and the event
     * is not cleared.
     */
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

// The names this collector calls on the screens it serves, handed on to their own members:
// the account tab takes its deep link as an input, the wallet coordinator as an action, the wallet main
// screen its card lists as a main action, the rewards coordinator its online offer as an output, the
// update-email flow the verify tokens as the entered codes (as account.updateemail.viewmodel.EventCollector
// does), the add-card flow takes the debit-card link's token as its security check's end, and the Plaid flow
// the bank link's token as its connection step's eligibility token.
private fun app.account.main.AccountMainViewModel.emitEvent(action: HandleDeepLink) = sendInput(action)

/**
 * Private to this file, so these names are visible only to the handlers above; each forwards its
 * argument to the receiver's own method.
 */
private fun com.alleria.wallet.core.impl.coordinator.CoordinatorDependencies.emit(action: HandleWalletDeepLink) = emitAction(action)

private fun WalletMainViewModel.emitEvent(action: WalletCardsLoaded) = postAction(action)

private fun app.rewards.RewardsViewModel.emitEvent(action: OpenOnlineOffer) = dispatchOutput(action)

private fun account.updateemail.viewmodel.UpdateEmailViewModel.emitEvent(action: account.updateemail.viewmodel.DetailsAction) =
    runInScope(action)

/**
 * The action sent is the fixed SecurityCheckCompleted, whatever the event holds.
 */
private fun wallet.addcard.viewmodel.AddUpdateCardViewModel.emitEvent(event: DebitCardAuthenticated) =
    handle(addupdatecard.AddUpdateCardAction.SecurityCheckCompleted)

/**
 * Copies the event's token into a new AgreementCompanion before sending it.
 */
private fun app.navigation.actions.PlaidCoordinatorViewModel.emitEvent(event: BankAuthenticated) =
    sendAction(app.navigation.actions.AgreementCompanion(inbankEligibilityToken = event.token))

/** The deep link's offer id (StickyEvent's RewardsOnlineOffer holds it as merchantId; app.creators.ModelCreator). */
private val ChangeTab.SubAction.RewardsOnlineOffer.offerId: String? get() = merchantId

/** ResetPasscodeCoordinatorActivity holds the app's sticky events as eventEmitter. */
private val ResetPasscodeCoordinatorActivity.eventHandler get() = eventEmitter
