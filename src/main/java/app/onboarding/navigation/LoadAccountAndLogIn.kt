package app.onboarding.navigation

/** Loads the user's account state and signs them in (welcome screen or wallet onboarding). */
data object LoadAccountAndLogIn : LoginPhoneAction
