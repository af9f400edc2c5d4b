package app.wallet.onboarding2

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.onboarding.base.api.persona.PersonaInput

/** Leaves the wallet onboarding flow. */
object CloseNavigation : NavigationAction

/** Goes back one screen, or leaves the flow from its first screen. */
object BackNavigation : NavigationAction

/** Starts the Google Pay card provisioning; its result comes back as GooglePayCompleted. */
object NavigateToGooglePay : NavigationAction

object NavigateToSetupComplete : NavigationAction

object NavigateToCardActivated : NavigationAction

object NavigateToCardReady : NavigationAction

object NavigateToContactSupport : NavigationAction

/** Drops the passcode entry screen from the back stack once the passcode is set. */
object PopPasscodeEntry : NavigationAction

/** Shows the Persona identity verification screen with [personaInput]. */
data class LaunchPersonaAction(val personaInput: PersonaInput) : NavigationAction

/**
 * A request failed: the dialog [config] offers a retry (RetryPress) or a cancel (CancelRetryPress).
 * [shouldFinish] closes the flow as well (app.tooltip.ActionDispatcher kind 7 reads it); the view
 * model's retries leave it false.
 */
data class RetryRequestAction(val config: DialogContent, val shouldFinish: Boolean = false) : NavigationAction

/** Restarts the account (frozen-account reset) from [address]; the result comes back as FrozenResetConfirmed. */
data class ResetAction(val address: Address? = null) : NavigationAction

/** Refreshes the address confirmation screen already on the stack with [address]. */
data class NavigateToAddressUpdate(val address: Address) : NavigationAction
