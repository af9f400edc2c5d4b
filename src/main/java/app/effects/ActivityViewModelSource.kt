/*
 * Supplies one part of the activity's view-model setup, chosen by kind: 0 the default factory, 1
 * the store, and any other value the default creation extras.
 */
package app.effects

import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity

class ActivityViewModelSource(
    private val activity: WhiteLabelOnboardingCoordinatorActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
