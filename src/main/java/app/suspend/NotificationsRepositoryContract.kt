package app.suspend

import app.model.ApiError
import com.alleria.networking.api.models.Either
import notification.NotificationRegistration

/**
 * The user's push-notification settings on the server (app.notifications.NotificationsRepository
 * implements it): one registration, enabled or not, per notification key.
 */
interface NotificationsRepositoryContract {
    suspend fun fetch(userId: String?): Either<List<NotificationRegistration>, ApiError>

    suspend fun updateSetting(userId: String?, key: String, isEnabled: Boolean): Either<Unit, ApiError>
}
