package app.login

import com.alleria.models.api.wallet.CardAccount
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.welcome.WelcomeInput

/** Shows the phone number entry, the first screen of the log-in. */
data object ShowEntryScreen : LoginEffect

/** Shows the SMS code entry for the number the user entered. */
data class ShowPhoneCodeEntry(val input: PhoneCodeEntryInput) : LoginEffect

/** Shows the passcode screen: verify the stored passcode, or add one. */
data class NavigateToPasscodeEntry(val input: PasscodeEntryInput) : LoginEffect

/** Shows the welcome screen once the user is logged in. */
data class ShowWelcomeScreen(val input: WelcomeInput) : LoginEffect

/** Back from a screen: pops it, or leaves the log-in (back to the welcome/landing) from the first one. */
data object NavigateToWelcome : LoginEffect

/** A user without a location picks one before going on. */
data object NavigateToLocations : LoginEffect

/** The log-in is done: the home screen opens. */
data object NavigateToHome : LoginEffect

/** Offers adding the newly ordered card to Google Pay. */
data object NavigateToGooglePay : LoginEffect

/** Shows the direct deposit takeover for the card account ([source]). */
data class HandleDirectDeposit(val source: CardAccount) : LoginEffect

/** Starts the update-phone flow for a user who no longer has the number. */
data object NavigateToUpdatePhone : LoginEffect

/** Leaves the log-in with the output that sends the caller to sign-up. */
data object ForwardToSignUp : LoginEffect

/** Opens the log-in troubleshooting page. */
data object OpenExternalLink : LoginEffect

/** Closes the log-in. */
data object CloseLogin : LoginEffect
