package plaidcoordinator

import app.navigation.actions.PlaidCoordinatorViewModel

/** The activity's package and app names, which the link-token request carries (the answer to PrefetchUberRewards). */
data class PackageName(
    val packageName: String,
    val appName: String,
) : PlaidCoordinatorViewModel.Action
