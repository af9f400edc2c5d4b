package com.alleria.uberprocard

import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import stubserver.StubServer

/**
 * The app's Application as a device process starts it: a device creates the manifest's content
 * providers (FirebaseInitProvider among them) before Application.onCreate; Robolectric, the host
 * here, does not, so this does it first.
 */
class HostApplication : UberProCardApplication() {
    override fun onCreate() {
        HostKeyStore.install()
        forgetProcessDataStores()
        forgetProcessFlags()
        // The app builds API clients while it starts; the test's back-end stand-in starts later, at this address.
        StubServer.reserveAddress()
        // A device's process has a default handler for uncaught exceptions (it reports the crash);
        // Crashlytics hands on to it, and exits the VM when there is none.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("CRASH in ${thread.name}")
            e.printStackTrace()
        }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.name) as Class<android.content.ContentProvider>
            Robolectric.buildContentProvider(cls).create(info)
        }
        super.onCreate()
    }

    /**
     * A device starts each launch in a new process, where the DataStores that the app's companion objects open (one
     * per process, preferencesDataStore delegates) are not open yet; the host keeps the app's classes from one test to
     * the next, so they are dropped here and the next read opens this test's files (else a test saw the session that
     * the test before it stored).
     */
    private fun forgetProcessDataStores() {
        for (name in listOf("app.datastore.EncryptedPreferencesStore", "app.datastore.PreferencesDataStoreRepository")) {
            val field = Class.forName(name).getDeclaredField("dataStore\$delegate").apply { isAccessible = true }
            val delegate = field.get(null)
            delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        }
    }

    /**
     * A new process also starts with the app's process-wide flags at their first values; the host keeps them from the
     * test before, whose Activities it never destroyed (a launch lock or reset screen left open kept the next test's
     * launch lock from showing, and its listeners got this test's events).
     */
    private fun forgetProcessFlags() {
        com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity.launchLockActive = false
        com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorActivity.resumed = false
        com.alleria.securitycheck.impl.SecurityCheckFragment.isShowing = false
        flowstate.SupportFlowState.isSupportFlowOpen = false
        homestate.DisplayFlags.isHomeActivityResumed = false
        app.ui.actions.EventHub::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A device starts the bound Service of the app's own process (Firebase's session service) and hands
     * its binder to the connection; Robolectric hands a null binder unless told, so this does it.
     */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val name = service.component ?: return super.bindService(service, conn, flags)
        @Suppress("UNCHECKED_CAST")
        val cls = runCatching { Class.forName(name.className) as Class<Service> }.getOrNull()
            ?: return super.bindService(service, conn, flags)
        Handler(Looper.getMainLooper()).post {
            conn.onServiceConnected(name, Robolectric.buildService(cls, service).create().get().onBind(service))
        }
        return true
    }
}
