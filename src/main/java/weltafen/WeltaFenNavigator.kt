/*
 * Starts the claim flow's coordinator activity with an explicit intent whose extras carry the deep
 * link, wrapped in WeltaFenCoordinatorInput, and the Present animation type.
 */
package weltafen

import android.app.Activity
import android.content.Intent
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.weltafen.api.ClaimWalletAccountDeepLink
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorActivity
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorInput

/** Opens the wallet-account claim flow (WeltaFen) for a claim deep link. */
class WeltaFenNavigator {

    fun launchSignup(activity: Activity, deepLink: ClaimWalletAccountDeepLink) {
        val intent = Intent(activity, WeltaFenCoordinatorActivity::class.java)
        intent.putExtra("input_key", WeltaFenCoordinatorInput(deepLink))
        intent.putExtra("animation_type_key", AnimationType.Present)
        // A plain startActivity, so no result comes back to the caller.
        activity.startActivity(intent)
    }
}
