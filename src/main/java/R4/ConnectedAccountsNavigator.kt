/*
 * Opens the connected accounts coordinator activity on top of a given activity, with the push
 * animation.
 */
package R4

import android.app.Activity
import android.content.Intent
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Starts the connected accounts coordinator (list of linked accounts, disconnect).
 */
class ConnectedAccountsNavigator @Inject constructor() {

    fun launchConnectedAccounts(activity: Activity) {
        val intent = Intent(activity, ConnectedAccountsCoordinatorActivity::class.java)
        // The animation type travels in the intent under animation_type_key.
        intent.putExtra("animation_type_key", AnimationType.Push)
        activity.startActivity(intent)
        // Called right after startActivity so the push enter and exit animations replace the
        // default transition for this launch.
        activity.overridePendingTransition(AnimationType.Push.enterAnimRes(), AnimationType.Push.exitAnimRes())
    }
}
