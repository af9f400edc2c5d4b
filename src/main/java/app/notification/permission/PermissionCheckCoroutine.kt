/*
 * Checks the notification permission through the fragment's permission helper, then either
 * dismisses the sheet or shows its rationale dialog; updateNotificationsStorage separately marks
 * notifications as configured in the fragment's repository.
 */
package app.notification.permission

import android.Manifest
import android.annotation.SuppressLint
import com.alleria.account.velvinex.impl.permission.NotificationPermissionBottomSheetFragment
import permissions.FragmentPermissionHelper
import permissions.PermissionStatus

/**
 * Coroutines for requesting the notification permission and for updating the notifications storage.
 */
internal class PermissionCheckCoroutine(private val fragment: NotificationPermissionBottomSheetFragment) {

	@SuppressLint("InlinedApi")
	suspend fun checkNotificationPermission() {
		val permissionHelper = fragment.permissionHandler as FragmentPermissionHelper
		// Granted and denied both close the sheet; only the rationale status keeps it open for the
		// dialog.
		when (permissionHelper.checkPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
			PermissionStatus.GRANTED -> fragment.dismiss()
			PermissionStatus.SHOW_RATIONALE -> fragment.showNotificationPermissionRationaleDialog()
			PermissionStatus.DENIED -> fragment.dismiss()
		}
	}

	suspend fun updateNotificationsStorage() {
		val repository = fragment.notificationsRepository
		repository.setAllowNotificationsConfigured(true)
	}
}
