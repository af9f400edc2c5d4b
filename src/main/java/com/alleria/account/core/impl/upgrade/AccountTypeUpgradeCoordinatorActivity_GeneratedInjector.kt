package com.alleria.account.core.impl.upgrade

/**
 * Injects [AccountTypeUpgradeCoordinatorActivity]'s fields. The activity casts its generated component to this interface when its
 * context becomes available, so the activity component must implement it.
 */
interface AccountTypeUpgradeCoordinatorActivity_GeneratedInjector {
    fun injectAccountTypeUpgradeCoordinatorActivity(activity: AccountTypeUpgradeCoordinatorActivity)
}
