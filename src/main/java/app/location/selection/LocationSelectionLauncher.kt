package app.location.selection

import androidx.fragment.app.FragmentActivity
import app.activity.ActivityContext
import com.alleria.models.api.locations.LocationSelectionFlow

/**
 * Opens the employer location selection (MileRo) flow. Its one implementation is
 * app.location.onboarding.OnboardingLocationsNavigatorImpl.
 */
interface LocationSelectionLauncher {
    /**
     * [canSkip] is the no-current-employer flag and [forceShow] disables back navigation; both are
     * false unless given. The flow is ADD_WORKPLACE unless the caller names one (the login passes
     * LOGIN). When [launcher] is set, the result of the flow comes back through it.
     */
    fun launchLocationSelection(
        context: FragmentActivity,
        canSkip: Boolean = false,
        forceShow: Boolean = false,
        launcher: ActivityContext? = null,
        flow: LocationSelectionFlow = LocationSelectionFlow.ADD_WORKPLACE,
    )
}
