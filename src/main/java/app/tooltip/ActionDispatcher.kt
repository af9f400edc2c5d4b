/*
 * Runs one of several actions picked by actionId, casting target and argument to the types that
 * action needs, so a mismatched pair throws ClassCastException. Every branch returns Unit, so
 * callers can treat it as a plain callback. An id with no branch does nothing.
 */
package app.tooltip

import app.braze.BrazeTracker as BrazeHolder
import account.updateemail.viewmodel.ShowDialog as EmailEntryEvent
import app.wallet.onboarding2.RetryRequestAction
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity

class ActionDispatcher(
    private val actionId: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionId) {
            // Back press: the config's own handler wins. Only when it is null does a Paginated
            // bottom row's onBackClicked run, and only when that is also null does the queue step
            // back, and then only past page 1. Example: pageNumber 3 with no handlers calls
            // moveToPrevious, while pageNumber 1, or a row that is not Paginated and so reads as
            // 0, does nothing.
            0 -> {
                val config = target as TooltipConfig
                val queue = argument as TooltipQueue
                config.onSystemBackClick?.invoke() ?: run {
                    val paginated = config.bottomRow as? Paginated
                    paginated?.onBackClicked?.invoke()
                        ?: run {
                            if ((paginated?.pageNumber ?: 0) > 1) {
                                queue.moveToPrevious()
                            }
                        }
                }
                Unit
            }
            // Unsubscribes the given listener from content card update events.
            1 -> {
                (target as BrazeHolder).braze.removeSingleSubscription(
                    argument as IEventSubscriber<ContentCardsUpdatedEvent>,
                    ContentCardsUpdatedEvent::class.java
                )
                Unit
            }
            // Cancels the email update flow only when the event reports completion; otherwise
            // nothing happens.
            5 -> {
                (target as EmailEntryEvent).isComplete.takeIf { it }?.let {
                    (argument as UpdateEmailCoordinatorActivity)
                        .finishWithOutput(UpdateEmailCoordinatorOutput.Cancel)
                }
                Unit
            }
            6 -> {
                (target as (EwaTransaction) -> Unit).invoke(argument as EwaTransaction)
                Unit
            }
            // The confirmation fragment's sliding content is reset whenever it is the current
            // fragment, before the activity finishes and whether or not it does.
            7 -> {
                val walletOnboardingCoordinatorActivity = target as WalletOnboardingCoordinatorActivity
                val requestAction = argument as RetryRequestAction

                val currentFragment = walletOnboardingCoordinatorActivity.walletCardNavigator
                    .findCurrentFragment(walletOnboardingCoordinatorActivity.supportFragmentManager)
                (currentFragment as? CardOrderConfirmationFragment)?.resetSlidingContent()
                if (requestAction.shouldFinish) {
                    walletOnboardingCoordinatorActivity.finish()
                }
                Unit
            }
            // Kinds 2 to 4 and the former else branch were Braze SDK log lambdas merged in by R8
            // (com.braze.triggers.managers.a/b/f, UriAction.openUriWithActionView$lambda$4); the
            // app builds none of them.
            else -> Unit
        }
    }
}
