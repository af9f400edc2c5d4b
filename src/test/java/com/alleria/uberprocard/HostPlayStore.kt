package com.alleria.uberprocard

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Play Store, which the host lacks: Play's update library hands out its own FakeAppUpdateManager ([store]), which a
 * test or the start (-Dupdate=VERSIONCODE: an update published on Play) drives as the store would (the person accepts
 * the update in Play's dialog, it downloads).
 */
@Implements(AppUpdateManagerFactory::class)
class HostPlayStore {
    companion object {
        var store: FakeAppUpdateManager? = null

        @JvmStatic @Implementation
        fun create(context: Context): AppUpdateManager = store ?: FakeAppUpdateManager(context).also { store = it }

        /** The person accepts the update in Play's dialog, and Play downloads it. */
        fun accept() = store!!.run { userAcceptsUpdate(); downloadStarts(); downloadCompletes() }

        /** What Play shows over the app: its update dialog or its install screen. */
        fun shows(): List<String> = listOfNotNull(
            store?.takeIf { it.isConfirmationDialogVisible }?.let { "update dialog: version ${it.appUpdateInfo.result.availableVersionCode()}" },
            store?.takeIf { it.isInstallSplashScreenVisible }?.let { "installing the update" },
        )
    }
}
