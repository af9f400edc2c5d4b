package app.messaging

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import app.support.Preconditions
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Package-manager and Play-services queries on the application context (Google Pay / NFC
 * availability, instant-app checks). The ConversationKit setup that R8 merged into this class
 * stands in ConversationKitSetup.
 */
class ConversationKitInitializer(val context: Context) {
    /**
     * Get application info for the given package.
     *
     * Uses PackageManager.getApplicationInfo() with the given flags.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(flags: Int, packageName: String): ApplicationInfo {
        // Flags come first, the reverse of PackageManager's order. Throws NameNotFoundException
        // for a package that isn't installed.
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    /**
     * Get package info for the given package.
     *
     * Uses PackageManager.getPackageInfo() with the given flags.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        // Same argument order and exception as getAppInfo.
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * Check if the running app is an Instant App.
     *
     * Instant Apps are lightweight Android applications that can run without installation.
     * For callers from another process, the calling UID is resolved through PackageManager.
     */
    fun isRunningAsInstantApp(): Boolean {
        // Outside a binder call this returns the app's own UID, which takes the same-process
        // branch.
        val uid = Binder.getCallingUid()
        val isSameUidCaller = uid == android.os.Process.myUid()

        return if (isSameUidCaller) {
            // Same process: check the context directly
            return Preconditions.isInstantApp2(context)
        } else {
            // Cross-process check using PackageManager to resolve UID to package name
            val packages = context.packageManager.getNameForUid(Binder.getCallingUid())
            // getNameForUid returns null for an unknown UID, and that counts as not an instant
            // app.
            if (packages != null) {
                context.packageManager.isInstantApp(packages)
            } else {
                false
            }
        }
    }

    /**
     * Checks if device supports NFC Host Card Emulation.
     *
     * Verifies hardware support and Google Play Services availability.
     */
    fun hasNfcHce(): Boolean {
        val packageManager = context.packageManager
        // Short-circuits, so Play Services is only queried when both NFC features are present.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_NFC) &&
               packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION) &&
               isPlayServicesAvailable()
    }

    /**
     * Checks if Google Play Services is available on this device.
     */
    fun isPlayServicesAvailable(): Boolean {
        // Any result other than success, such as missing, disabled or outdated services, counts as
        // unavailable.
        val availability = GoogleApiAvailability.getInstance()
        return availability.isGooglePlayServicesAvailable(context) == 0 // SUCCESS
    }
}
