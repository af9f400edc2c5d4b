/*
 * Implements one function object that performs several navigation setups, picking the behaviour by
 * id and reading its two captured values from first and second. The receiver passed to invoke is
 * the object being configured. It is an activity destination builder for id 0 and the fallback
 * case, a fragment destination state for ids 1 to 5, and a wallet onboarding state holder for id
 * 6. The builder cases mutate the receiver and return Unit, while id 6 returns a new holder. Each
 * id expects fixed types for first, second and receiver, and the casts throw ClassCastException
 * when they do not match.
 */
package app.navigation2

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorInput
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import android.content.Intent
import app.navigation.IntentBuilder as CoordinatorDestination
import app.navigation.fragments.DestinationState as FragmentDestination
import app.login.HandleDirectDeposit
import app.wallet.onboarding2.NavigateToAddressConfirmation
import app.wallet.onboarding2.NavigateToCardOrderConfirmation
import app.wallet.onboarding2.NavigateToConfettiSuccess
import app.wallet.onboarding2.NavigateToDirectDepositTakeover
import transactions.TransactionDetailsSource

/** The result launcher a coordinator destination is started with (IntentBuilder.activityResult). */
private typealias NavigationActivityResult = androidx.activity.result.ActivityResultLauncher<Intent>

/**
 * Navigation and state-update actions of several coordinators, selected by [id].
 */
class NavigationLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    // The values are cast inside each branch, so a wrong type is only detected when invoke runs,
    // not when the object is created.
    override fun invoke(receiver: Any?): Any? {
        return when (id) {
            // Opens the email update coordinator as a presented activity and attaches the result
            // launcher passed in second.
            0 -> {
                val input = first as UpdateEmailCoordinatorInput
                val activityResult = second as NavigationActivityResult
                val destination = receiver as CoordinatorDestination
                destination.activityClass = UpdateEmailCoordinatorActivity::class.java
                destination.animationType = AnimationType.Present
                destination.withInput(input)
                destination.activityResult = activityResult
                Unit
            }
            // Ids 1 and 2 set up the same direct deposit takeover push with a back stack entry;
            // they differ only in the activity type, the event type and which event field becomes
            // the takeover input.
            1 -> {
                val activity = first as LoginCoordinatorActivity
                val event = second as HandleDirectDeposit
                val destination = receiver as FragmentDestination
                // Fails fast when the navigator has not been injected.
                activity.directDepositNavigator
                destination.fragmentClass = DirectDepositTakeoverFragment::class.java
                destination.animationType = AnimationType.Push
                destination.addToBackStack = true
                destination.input = DirectDepositTakeOverInput(event.source)
                Unit
            }
            2 -> {
                val activity = first as WalletOnboardingCoordinatorActivity
                val event = second as NavigateToDirectDepositTakeover
                val destination = receiver as FragmentDestination
                // Fails fast when the navigator has not been injected.
                activity.directDepositNavigator
                destination.fragmentClass = DirectDepositTakeoverFragment::class.java
                destination.animationType = AnimationType.Push
                destination.addToBackStack = true
                destination.input = DirectDepositTakeOverInput(event.cardAccount)
                Unit
            }
            // Ids 3 and 4 pass the event's input through unchanged and leave addToBackStack at
            // whatever value the destination already holds.
            3 -> {
                val activity = first as WalletOnboardingCoordinatorActivity
                val event = second as NavigateToConfettiSuccess
                val destination = receiver as FragmentDestination
                // Fails fast when the navigator has not been injected.
                activity.confettiSuccessNavigator
                destination.fragmentClass = ConfettiSuccessFragment::class.java
                destination.animationType = AnimationType.Push
                destination.input = event.input
                Unit
            }
            4 -> {
                val activity = first as WalletOnboardingCoordinatorActivity
                val event = second as NavigateToCardOrderConfirmation
                val destination = receiver as FragmentDestination
                // Fails fast when the navigator has not been injected.
                activity.walletCardNavigator
                destination.fragmentClass = CardOrderConfirmationFragment::class.java
                destination.animationType = AnimationType.Push
                destination.input = event.input
                Unit
            }
            // Repacks the event's address, deliverability and back and close flags into the
            // onboarding variant of the confirmation input by position, so the argument order must
            // match that constructor.
            5 -> {
                val activity = first as WalletOnboardingCoordinatorActivity
                val event = second as NavigateToAddressConfirmation
                val destination = receiver as FragmentDestination
                // Fails fast when the navigator has not been injected.
                activity.updateAddressNavigator
                destination.fragmentClass = AddressConfirmationFragment::class.java
                destination.animationType = AnimationType.Push
                destination.input = AddressConfirmationInput.Onboarding(
                    event.address,
                    event.isDeliverable,
                    event.showBack,
                    event.showClose,
                )
                Unit
            }
            // Unlike the other branches, this one navigates nowhere: it returns the holder's copy
            // with the given address and KYC status, so the caller must use the return value as
            // the new state.
            6 -> {
                val address = first as Address
                val status = second as KycStatus
                val holder = receiver as WalletOnboardingCoordinatorStateHolder
                holder.copy(address = address, kycStatus = status)
            }
            else -> {
                // Every id other than 0 to 6 lands here, so an unknown id opens transaction
                // details instead of failing, provided the casts succeed.
                val transaction = first as Transaction
                val source = second as TransactionDetailsSource
                val destination = receiver as CoordinatorDestination
                destination.activityClass = TransactionDetailsCoordinatorActivity::class.java
                destination.animationType = AnimationType.Present
                // Unlike id 0, the input is assigned directly instead of through withInput, and no
                // result launcher is set.
                destination.input = TransactionDetailsCoordinatorInput(transaction, source)
                Unit
            }
        }
    }
}
