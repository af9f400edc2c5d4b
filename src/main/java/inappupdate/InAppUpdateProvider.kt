package inappupdate

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Offers a Play in-app update on the home screen: when Play reports a newer version that may be
 * installed flexibly, the update flow is started over the host activity.
 */
class InAppUpdateProvider(context: Context) {

    private val appUpdateManager = AppUpdateManagerFactory.create(context)

    /** Must be called from the host's onCreate (it registers an activity-result launcher). */
    fun attachHost(activity: ComponentActivity) {
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
        ) { }
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    launcher,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                )
            }
        }
    }
}
