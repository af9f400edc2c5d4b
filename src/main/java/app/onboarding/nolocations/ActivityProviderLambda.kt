/*
 * Serves one of three activity lookups used to create view models; an integer kind picks which.
 */
package app.onboarding.nolocations

import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity

class ActivityProviderLambda(
    private val kind: Int,
    private val activity: NoLocationsCoordinatorActivity
) : () -> Any {

    /**
     * Kind 0 gives the factory, 1 gives the store, and any other value gives the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
