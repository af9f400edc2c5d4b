package app.location.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.activity.ActivityContext
import app.location.selection.LocationSelectionLauncher
import app.ui2.NavigationHelper
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorActivity
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorInput
import javax.inject.Inject

/**
 * Starts MileRoCoordinatorActivity with its input under "input_key". The input takes the back-nav flag
 * first and the no-current-employer flag second.
 */
class OnboardingLocationsNavigatorImpl @Inject constructor() : LocationSelectionLauncher {

    override fun launchLocationSelection(
        context: FragmentActivity,
        canSkip: Boolean,
        forceShow: Boolean,
        launcher: ActivityContext?,
        flow: LocationSelectionFlow,
    ) {
        NavigationHelper.navigateWithTransition(context) {
            clazz = MileRoCoordinatorActivity::class.java
            input = MileRoCoordinatorInput(disableBackNav = forceShow, noCurrentEmployer = canSkip, flowReason = flow)
            this.launcher = launcher
        }
    }

    /**
     * Sends the user to the location picker of the login flow from a plain Context (no locations were
     * found for the user). Outside an Activity the picker starts in a new task.
     */
    fun takeAction(context: Context) {
        NavigationHelper.navigate(context) {
            clazz = MileRoCoordinatorActivity::class.java
            input = MileRoCoordinatorInput(disableBackNav = false, noCurrentEmployer = false, flowReason = LocationSelectionFlow.LOGIN)
            if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
