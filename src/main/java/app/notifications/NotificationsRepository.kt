package app.notifications

import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.suspend.NotificationsRepositoryContract
import com.alleria.networking.api.models.Either
import notification.NotificationRegistration

class NotificationsRepository(
    @JvmField val notificationsService: NotificationsService2
) : NotificationsRepositoryContract {
    /**
     * Only the notification key and enabled flag of each response are kept; a Failure is returned
     * as it is, so the caller gets the service's ApiError unchanged.
     */
    suspend fun getRegistrations(sessionToken: String?): Either<List<NotificationRegistration>, ApiError> {
        val output = notificationsService.getRegistrations(sessionToken)
        return when (output) {
            // builds the success result from the mapped list
            is Success -> Either.success(output.value.map {
                NotificationRegistration(
                    notificationKey = it.notificationKey,
                    enabled = it.enabled
                )
            })
            is Failure -> output
        }
    }

    override suspend fun fetch(userId: String?): Either<List<NotificationRegistration>, ApiError> = getRegistrations(userId)

    override suspend fun updateSetting(userId: String?, key: String, isEnabled: Boolean): Either<Unit, ApiError> =
        notificationsService.updateRegistration(userId, key, isEnabled)

    /** True once the user has answered the notification permission request (granted or not). */
    @Volatile
    var hasConfiguredNotifications: Boolean = false
        private set

    /** True once the notification permission bottom sheet has been shown to the user. */
    @Volatile
    var hasShownNotificationPermissionBottomSheet: Boolean = false
        private set

    fun setAllowNotificationsConfigured(configured: Boolean) {
        hasConfiguredNotifications = configured
    }

    fun setNotificationPermissionBottomSheetShown(shown: Boolean) {
        hasShownNotificationPermissionBottomSheet = shown
    }
}
