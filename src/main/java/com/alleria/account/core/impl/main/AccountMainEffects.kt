package com.alleria.account.core.impl.main

/** The app-update row was tapped: the in-app update prompt is shown. */
data object CheckForInAppUpdate : AccountMainComponent

/** The connected-accounts row was tapped: its coordinator activity is started. */
data object NavigateToConnectedAccounts : AccountMainComponent

/** Asks the user to confirm signing out; confirming dispatches [SignOutConfirmed]. */
data object ShowSignOutDialog : AccountMainComponent

/** Another employer was picked: the home screen is set up again for [locationId]. */
data class GoToEmployer(val locationId: String) : AccountMainComponent

/** The user confirmed the sign-out dialog. */
data object SignOutConfirmed : AccountMainAction
