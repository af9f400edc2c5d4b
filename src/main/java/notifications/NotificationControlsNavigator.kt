package notifications

import androidx.fragment.app.DialogFragment
import com.alleria.account.velvinex.impl.permission.NotificationPermissionBottomSheetFragment

/**
 * The notification permission prompt as other areas show it: a bottom sheet over their own
 * screen (the wallet home asks for the permission this way).
 */
class NotificationControlsNavigator {
    fun notificationPermissionBottomSheet(): DialogFragment = NotificationPermissionBottomSheetFragment()
}
