package walletatm

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Entry points into the ATM screens for the features outside the ATM module: the ATM finder
 * (ZalroTec) and the ATM/withdrawal limits flow.
 */
interface WalletAtmNavigator {

    /** Opens the ATM finder. */
    fun startZalroTec(activity: Activity)

    /** Opens the ATM finder, under the name the wallet coordinator uses for its ATM entry. */
    fun startAtm(activity: Activity) = startZalroTec(activity)

    /** Opens the ATM limits flow; nothing comes back from it. */
    fun launchAtmCoordinator(activity: Activity)

    /** Opens the ATM limits flow; its output comes back through [launcher]. */
    fun navigateToAtmLimitsFlow(activity: Activity, launcher: ActivityResultLauncher<Intent>)
}
