package app.conversation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.notifications.NotificationsRepository
import app.suspend.NotificationsRepositoryContract

/**
 * Holds the application context (Geocoder lookups take it from here) and the notifications
 * repository; both are set by the injector before use. [build] tells the wallet main screen
 * whether to show the notification permission bottom sheet.
 */
class GeocoderHolder {
    lateinit var context: Context
    lateinit var notificationsRepository: NotificationsRepositoryContract

    /**
     * True on API 33+ while POST_NOTIFICATIONS is not granted and the permission sheet has not been
     * shown yet (the sheet marks itself shown on the repository). Below API 33 notifications need no
     * runtime permission.
     */
    fun build(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return (notificationsRepository as? NotificationsRepository)?.hasShownNotificationPermissionBottomSheet != true
    }
}
