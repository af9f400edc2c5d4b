package terms

import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity

// Supplies the activity's view model factory (0), view model store (1) or creation extras (other).
internal class ActivityAccessor(
    private val activity: UnacceptedTermsCoordinatorActivity,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Any type other than 0 or 1, including negatives, falls through to the creation extras.
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
