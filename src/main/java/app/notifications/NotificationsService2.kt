package app.notifications

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.notifications.model.NotificationRegistrationResponse
import app.annotations.f_2
import app.annotations.i_2
import app.annotations.p_2
import app.annotations.t_2

/**
 * Each call returns its failure as an ApiError inside Either; a successful updateRegistration
 * yields only Unit.
 */
interface NotificationsService2 {
    @f_2("registrations")
    suspend fun getRegistrations(@i_2("user_id") userId: String?): Either<List<NotificationRegistrationResponse>, ApiError>

    @p_2("registration")
    suspend fun updateRegistration(
            @i_2("user_id") userId: String?,
            @t_2("notification") notification: String,
            @t_2("enabled") enabled: Boolean
    ): Either<Unit, ApiError>
}
