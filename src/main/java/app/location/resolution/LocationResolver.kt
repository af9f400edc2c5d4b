/*
 * Asks the Play app update service whether an update is pending, offers it in a dialog and
 * launches the update flow through an activity result launcher. attachHost binds one activity,
 * observes its lifecycle and fetches update info. onCreate registers the launcher that
 * startResolution needs, and onDestroy drops the host, the launcher and the listener. The fetched
 * info and the last update type code are kept in fields and reused by the dialog click and by
 * onResume.
 */
package app.location.resolution

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EventTracker
import com.google.android.play.core.appupdate.AppUpdateManager as CoreButtonUpdater
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as UpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions as UpdateOptions
import com.alleria.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener as InstallStateListener
import com.google.android.play.core.install.model.InstallStatus

class LocationResolver(
    context: Context,
    private val callback: EventTracker
) : InstallStateListener, DefaultLifecycleObserver {
    /**
     * Only one activity is held at a time. Once onDestroy clears it, showDialog and onCreate
     * return early.
     */
    private var host: FragmentActivity? = null
    /**
     * Stays null until onCreate runs with a host set. While it is null, startResolution starts no
     * flow.
     */
    private var resultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private val appUpdateManager: CoreButtonUpdater

    /**
     * Written in the update-info success callback and read later, when the dialog's positive
     * button is clicked.
     */
    @Volatile
    private var updateInfo: UpdateInfo? = null
    /**
     * Code passed to UpdateOptions.defaultOptions. It starts at 0 and each startResolution call
     * overwrites it, so onResume reuses the latest one.
     */
    private var resolutionCode = 0

    init {
        // The Play library keeps one update component for the process and shares it.
        // Falls back to the passed context when applicationContext is null.
        val applicationContext = context.applicationContext
        appUpdateManager = UpdateManagerFactory.create(applicationContext ?: context)
    }

    /**
     * The previous host's observer is removed first, so lifecycle callbacks come from only one
     * activity.
     */
    fun attachHost(activity: FragmentActivity) {
        host?.lifecycle?.removeObserver(this)
        activity.lifecycle.addObserver(this)
        host = activity
        // Registers this as an install state listener.
        appUpdateManager.registerListener(this)
        // The query is asynchronous. The info is cached whenever the query succeeds, but the
        // dialog appears only when availability equals 2.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info: UpdateInfo ->
                    updateInfo = info
                    if (info.updateAvailability() == 2) {
                        showDialog()
                    }
            }
    }

    /**
     * Returns without showing anything when no host is attached. The brand name is substituted
     * into the subtitle.
     */
    fun showDialog() {
        val activity = host ?: return
        val title = activity.getString(R.string.android_update_title)
        val subtitle = activity.getString(R.string.android_update_subtitle, activity.getString(R.string.brand_name))
        val positiveText = activity.getString(R.string.android_update_positive_title)
        val negativeText = activity.getString(R.string.common_negative_title)

        // The click reads updateInfo and resolutionCode when it happens. If no info is cached yet,
        // startResolution does nothing, and before any earlier call the code is 0.
        SimpleDialog.show(
            title = title,
            message = subtitle,
            positiveButtonText = positiveText,
            negativeButtonText = negativeText,
            onPositiveButtonClick = { startResolution(updateInfo, resolutionCode) },
            fragmentManager = activity.supportFragmentManager,
            tag = "LocationResolver",
        )
    }

    /**
     * The code is stored before the checks, so even a rejected request changes the code that the
     * next resume uses.
     */
    fun startResolution(info: UpdateInfo?, code: Int) {
        resolutionCode = code

        val updateType = UpdateOptions.defaultOptions(code)
        // The Play library lets each UpdateInfo launch its intent at most once.
        if (info == null || !info.isUpdateTypeAllowed(updateType)) {
            return
        }

        // Without a registered launcher, the request is dropped without notice.
        resultLauncher?.let {
            appUpdateManager.startUpdateFlowForResult(info, it, updateType)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        val activity = host ?: return
        // Registered under a fixed key and tied to owner's lifecycle, so the registry unregisters
        // it when owner is destroyed.
        resultLauncher = activity.activityResultRegistry.register(
            "result_handler",
            owner,
            ActivityResultContracts.StartIntentSenderForResult(),
        ) { /* the update flow reports its outcome through onStateUpdate; the result is not read */ }
    }

    /** A flexible update that has finished downloading is installed at once. */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val task = appUpdateManager.appUpdateInfo
        // On each resume, fresh info with availability 3 restarts the flow using the stored code.
        // The cached updateInfo is not used here.
        task.addOnSuccessListener { info: UpdateInfo ->
                if (info.updateAvailability() == 3) {
                    startResolution(info, resolutionCode)
                }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters this install state listener.
        appUpdateManager.unregisterListener(this)
        host?.lifecycle?.removeObserver(this)
        host = null
        resultLauncher = null
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
