package weltafen

import app.weltafen.coordinator.SignUpNavigationEvent

/*
 * The claim-account (WeltaFen) coordinator's navigation effects that WeltaFenCoordinatorActivity
 * handles besides those in app.weltafen.coordinator.
 */

/** Closes the claim-account flow. */
data object CloseFlow : SignUpNavigationEvent

/** Goes back one screen (or closes the flow on the first one). */
data object NavigateBack : SignUpNavigationEvent

/** Shows that the account is already active (the back stack is cleared). */
data object NavigateToAccountAlreadyActive : SignUpNavigationEvent

/** Shows the app introduction. */
data object NavigateToAppIntroduction : SignUpNavigationEvent

/** Starts the app over from its launch screen. */
data object NavigateToAppLaunch : SignUpNavigationEvent

/** Opens contact support. */
data object NavigateToContactSupport : SignUpNavigationEvent

/** Asks for an email address; [email] is suggested when known. */
data class NavigateToEmailEntry(val email: String? = null) : SignUpNavigationEvent

/** Opens home. */
data object NavigateToHome : SignUpNavigationEvent

/** Opens log-in. */
data object NavigateToLogin : SignUpNavigationEvent

/** Asks for the phone number; [accountPhone] (the reserved account's number) is suggested. */
data class NavigateToPhoneNumberEntry(val accountPhone: String? = null) : SignUpNavigationEvent

/** Pops back to the email entry, or else to the SSN entry. */
data object PopUpToEmailOrSsnEntry : SignUpNavigationEvent

/** Starts the update-phone flow. */
data object NavigateToUpdatePhone : SignUpNavigationEvent

/** Opens the phone-code troubleshooting page. */
data object OpenEmailApp : SignUpNavigationEvent
