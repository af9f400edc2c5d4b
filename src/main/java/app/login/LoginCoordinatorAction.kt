package app.login

import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput

/** What the log-in coordinator activity hands to its view model (screen outputs, activity results). */
interface LoginCoordinatorAction

data class HandlePhoneNumberOutput(val output: PhoneNumberEntryOutput?) : LoginCoordinatorAction

data class HandlePhoneCodeOutput(val output: PhoneCodeEntryOutput?) : LoginCoordinatorAction

data class HandlePasscodeOutput(val output: PasscodeEntryOutput?) : LoginCoordinatorAction

/** The welcome screen's Continue. */
data object WelcomeContinued : LoginCoordinatorAction

/** The location selection returned. */
data object LocationSelectionFinished : LoginCoordinatorAction

/** The Google Pay flow returned. */
data object GooglePayFinished : LoginCoordinatorAction

/** The direct deposit takeover screen finished. */
data object DirectDepositTakeOverFinished : LoginCoordinatorAction
