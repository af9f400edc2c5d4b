package app.onboarding.navigation

/** Closes the onboarding activity. */
data object FinishActivityEvent : ConversationScreenCoordinator

/** Pops the top screen, or finishes when it is the last one. */
data object NavigateBackEvent : ConversationScreenCoordinator

/** Onboarding is complete: the home screen opens. */
data object OnboardingDismissEvent : ConversationScreenCoordinator

/** Opens the driver app named by the app's package string. */
data object OpenAppEvent : ConversationScreenCoordinator

/** Opens the log-in troubleshooting page in the browser. */
data object OpenWebLinkEvent : ConversationScreenCoordinator

/** Starts the update-phone flow for a user who no longer has their number. */
data object UpdatePhoneEvent : ConversationScreenCoordinator

/** Shows the app introduction before sign-up. */
data object NavigateToAppIntroduction : ConversationScreenCoordinator

/** Starts wallet onboarding for a user without an account. */
data object NavigateToWalletOnboarding : ConversationScreenCoordinator

/** Shows the account status screen for an account that is already active. */
data object NavigateToAccountStatus : ConversationScreenCoordinator

/** Shows the account status screen that redirects the user to Uber. */
data object NavigateToAccountStatusRedirect : ConversationScreenCoordinator
