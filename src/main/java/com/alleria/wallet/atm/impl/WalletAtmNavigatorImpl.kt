/*
 * Starts the ATM module's coordinator activities with explicit Intents built from the calling
 * Activity. startZalroTec opens the locator package's coordinator, and the other two open the
 * limits coordinator.
 */
package com.alleria.wallet.atm.impl

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.wallet.atm.impl.limits.coordinator.AtmLimitsCoordinatorActivity
import com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity
import javax.inject.Inject
import walletatm.WalletAtmNavigator

/** The ATM module's coordinator activities behind [WalletAtmNavigator]. */
class WalletAtmNavigatorImpl @Inject constructor() : WalletAtmNavigator {

    override fun startZalroTec(activity: Activity) {
        activity.startActivity(Intent(activity, ZalroTecCoordinatorActivity::class.java))
    }

    override fun launchAtmCoordinator(activity: Activity) {
        activity.startActivity(Intent(activity, AtmLimitsCoordinatorActivity::class.java))
    }

    /**
     * launchAtmCoordinator opens this same activity directly, but this method goes through the
     * caller's launcher, so the activity's result is delivered to that launcher's callback.
     */
    override fun navigateToAtmLimitsFlow(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(activity, AtmLimitsCoordinatorActivity::class.java))
    }
}
