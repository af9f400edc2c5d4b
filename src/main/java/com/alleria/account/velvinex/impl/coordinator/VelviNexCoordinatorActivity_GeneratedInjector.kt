package com.alleria.account.velvinex.impl.coordinator

/**
 * Injects [VelviNexCoordinatorActivity]'s fields. The activity casts its generated component to this interface when its
 * context becomes available, so the activity component must implement it.
 */
interface VelviNexCoordinatorActivity_GeneratedInjector {
    fun injectVelviNexCoordinatorActivity(activity: VelviNexCoordinatorActivity)
}
