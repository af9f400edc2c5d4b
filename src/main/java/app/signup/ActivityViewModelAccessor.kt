package app.signup

import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity

/**
 * Supplies the activity's view model factory, store or creation extras, chosen by [kind].
 */
class ActivityViewModelAccessor(
    val activity: SignUpCoordinatorActivity,
    val kind: Int
) : () -> Any {
    /**
     * Kind 0 gives the factory, kind 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
