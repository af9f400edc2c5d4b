/*
 * Handles the exact pay-screen deep link path by opening the home activity with a fixed set of
 * extras. These extras carry an action and the location to switch to.
 */
package app.deeplink3

import android.app.Activity
import android.net.Uri
import deeplink.DeepLinkHandlerContract
import app.home.support.HomeActivityLauncher
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.suspend.LocationRepository
import app.deeplink.api.DeepLinkFallback as Session

class DeepLinkHandler(
    private val locationRepository: LocationRepository,
    private val homeNavigator: HomeActivityLauncher,
) : DeepLinkHandlerContract {
    override fun canHandle(deepLink: String): Boolean = deepLink == "screens/pay"

    override suspend fun handle(
        deepLink: Uri,
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>,
        session: Session,
    ) {
        // The link's location_id query parameter takes priority. The stored preference's location
        // id is used only when that parameter is absent, so a parameter that is present but empty
        // is passed on as an empty string.
        val locationId = deepLink.getQueryParameter("location_id") ?: locationRepository.getPreferences().locationId
        // The home launcher receives the calling activity plus these three extras, where the
        // calling-activity code and the action string are fixed values.
        homeNavigator.startHomeActivity(
            activity,
            mapOf(
                "calling_activity" to 9006,
                "action" to "branchPay",
                "location_id_to_change" to locationId,
            ),
        )
    }
}
