package signup

import app.signup.OnboardingNavigation

/** Closes the sign-up. */
data object CloseSignUp : OnboardingNavigation

/** Pops the top screen, or finishes when it is the last one. */
data object NavigateBack : OnboardingNavigation

/** Opens contact support. */
data object NavigateToContactSupport : OnboardingNavigation

/** Shows the generic message screen (e.g. "could not verify employment"). */
data object NavigateToGenericScreen : OnboardingNavigation

/** The sign-up is done: the home screen opens. */
data object NavigateToHome : OnboardingNavigation

/** Shows the name entry. */
data object NavigateToNameEntry : OnboardingNavigation

/** Shows the passcode entry (add a passcode). */
data object NavigateToPasscodeEntry : OnboardingNavigation

/** Shows the phone number entry. */
data object NavigateToPhoneNumberEntry : OnboardingNavigation

/** Shows the start of the sign-up. */
data object NavigateToSignUpStart : OnboardingNavigation

/** Starts the update-phone flow. */
data object NavigateToUpdatePhone : OnboardingNavigation

/** Opens the organisation search help page. */
data object OpenHelpUrl : OnboardingNavigation

/** Opens the support link of the name entry. */
data object OpenSupportLink : OnboardingNavigation

/** Opens the SMS code troubleshooting page. */
data object OpenSmsTroubleshooting : OnboardingNavigation
