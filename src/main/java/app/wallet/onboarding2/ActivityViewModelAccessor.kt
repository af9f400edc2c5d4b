package app.wallet.onboarding2

import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's view model factory, store or creation extras, selected by [kind].
 */
internal class ActivityViewModelAccessor(
    private val activity: WalletOnboardingCoordinatorActivity,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Kind 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
