/*
 * Hides the home screen's bottom navigation while the recent-contacts modal is the current
 * destination, and shows it for every other destination.
 */
package app.home.support

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener as DestinationChangedListener
import androidx.navigation.NavDestination
import com.alleria.home.impl.HomeActivity
import com.alleria.home.impl.R

class HomeNavigationListener(
    private val homeActivity: HomeActivity
) : DestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // This check runs on every destination change, so leaving the modal brings the bar back.
        if (destination.id == R.id.recentContactsModal) {
            homeActivity.hideBottomNavigation()
        } else {
            homeActivity.showBottomNavigation()
        }
    }
}
