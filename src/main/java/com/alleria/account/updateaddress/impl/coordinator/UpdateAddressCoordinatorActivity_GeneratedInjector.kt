package com.alleria.account.updateaddress.impl.coordinator

/**
 * Injects [UpdateAddressCoordinatorActivity]'s fields. The activity casts its generated component to this interface when its
 * context becomes available, so the activity component must implement it.
 */
internal interface UpdateAddressCoordinatorActivity_GeneratedInjector {
    fun injectUpdateAddressCoordinatorActivity(activity: UpdateAddressCoordinatorActivity)
}
