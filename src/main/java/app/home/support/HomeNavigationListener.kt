package app.home.support

import navigation.DestinationChangedListener
import navigation.NavController
import navigation.NavGraph
import com.alleria.home.impl.HomeActivity
import com.alleria.home.impl.R

class HomeNavigationListener(
    private val homeActivity: HomeActivity
) : DestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavGraph
    ) {
        // Only the recent-contacts modal hides the bar. Every other destination shows it, so
        // leaving the modal brings it back.
        if (destination.descriptor.id == R.id.recentContactsModal) {
            homeActivity.hideBottomNavigation()
        } else {
            homeActivity.showBottomNavigation()
        }
    }
}
