package app.onboarding.orgsearch

/** The search field got focus (app.compose.screens.CallbackAdapter kind 3): the focus request is done. */
data object ObjectEventAlt : OrganizationSearchAction
