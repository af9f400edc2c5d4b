package app.location.resolution

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.c0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EventTracker
import appupdate.CoreButtonUpdater
import appupdate.UpdateInfo
import appupdate.UpdateManagerFactory
import appupdate.UpdateOptions
import callbacks.AccountTypeState
import com.alleria.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import component.AppUpdateComponent
import installstate.InstallStateListener
import module.ContextModule
import result.ConfirmationEffect
import result.IntentSenderRequest
import tasks.ConfirmationCompanion
import ui.ManagerProvider

/**
 * Shows an update prompt when fetched update info reports availability 2, and restarts the update
 * flow on resume when it reports 3.
 */
class LocationResolver(
    context: Context,
    private val callback: EventTracker
) : InstallStateListener, DefaultLifecycleObserver {
    private var host: FragmentActivity? = null
    private var resultLauncher: ConfirmationEffect? = null
    private val appUpdateManager: CoreButtonUpdater

    @Volatile
    private var updateInfo: UpdateInfo? = null
    private var resolutionCode = 0

    init {
        // The update component is created once and shared.
        val component: AppUpdateComponent
        // Locking on the factory class keeps two resolvers built at once from each creating a
        // component; the first one is kept and shared.
        synchronized(UpdateManagerFactory::class.java) {
            if (UpdateManagerFactory.component == null) {
                // Falls back to the passed context when applicationContext is null.
                val applicationContext = context.applicationContext
                UpdateManagerFactory.component =
                    AppUpdateComponent(ContextModule(applicationContext ?: context, '\u0000'))
            }
            component = UpdateManagerFactory.component
        }
        appUpdateManager = (component.managerProvider as ManagerProvider).get() as CoreButtonUpdater
    }

    fun attachHost(activity: FragmentActivity) {
        // Detaching from the previous host first keeps a re-attach from leaving this observing two
        // lifecycles.
        host?.lifecycle?.removeObserver(this)
        activity.lifecycle.addObserver(this)
        host = activity
        // Registers this as an install state listener.
        synchronized(appUpdateManager) {
            val registry = appUpdateManager.listenerRegistry
            synchronized(registry) {
                registry.logger.info("registerListener")
                registry.listeners.add(this)
                registry.updateRegistration()
            }
        }
        appUpdateManager.requestUpdateInfo()
            .addOnSuccessListener(ConfirmationCompanion.executor, AccountTypeState(
                { info: UpdateInfo ->
                    updateInfo = info
                    if (info.updateAvailability == 2) {
                        showDialog()
                    }
                }, 12
            ))
    }

    fun showDialog() {
        val activity = host ?: return
        val title = activity.getString(R.string.android_update_title)
        val subtitle = activity.getString(R.string.android_update_subtitle, activity.getString(R.string.brand_name))
        val positiveText = activity.getString(R.string.android_update_positive_title)
        val negativeText = activity.getString(R.string.common_negative_title)

        SimpleDialog.show(
            title = title,
            subtitle = subtitle,
            positiveText = positiveText,
            negativeText = negativeText,
            listener = { startResolution(updateInfo, resolutionCode) },
            fragmentManager = activity.supportFragmentManager
        )
    }

    fun startResolution(info: UpdateInfo?, code: Int) {
        // Stored before the checks, so the dialog and onResume reuse this code even when this call
        // returns early.
        resolutionCode = code

        val updateType = UpdateOptions.defaultOptions(code)
        // intentUsed lets each UpdateInfo launch its intent at most once; it is set before
        // launching.
        if (info == null || info.pendingIntentFor(updateType) == null || info.intentUsed) {
            return
        }

        info.intentUsed = true

        val pendingIntent = info.pendingIntentFor(updateType)?.intentSender
        resultLauncher?.let {
            it.launch(IntentSenderRequest(pendingIntent, null, 0, 0))
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        val activity = host ?: return
        // AndroidX requires registering before the owner is STARTED, so attachHost must run before
        // the activity is created for this to take effect.
        resultLauncher = activity.activityResultRegistry.register(
            "result_handler",
            owner,
            c0_2(5),
            AccountTypeState(this, 14)
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        // Re-queried on every resume; availability 3 resumes resolution with the last stored code.
        val task = appUpdateManager.requestUpdateInfo()
        task.addOnSuccessListener(ConfirmationCompanion.executor, AccountTypeState(
            { info: UpdateInfo ->
                if (info.updateAvailability == 3) {
                    startResolution(info, resolutionCode)
                }
            }, 13
        ))
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters this install state listener.
        synchronized(appUpdateManager) {
            val registry = appUpdateManager.listenerRegistry
            synchronized(registry) {
                registry.logger.info("unregisterListener")
                registry.listeners.remove(this)
                registry.updateRegistration()
            }
        }
        // Clearing host and launcher keeps the destroyed activity from being held by this
        // resolver.
        host?.lifecycle?.removeObserver(this)
        host = null
        resultLauncher = null
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
