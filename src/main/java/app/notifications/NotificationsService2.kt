/*
 * Declares two notification-registration endpoints as a Retrofit interface: one lists a user's
 * registrations, the other sets one notification's enabled flag. The user id travels in the
 * user_id header, and each call returns an Either of result or ApiError.
 */
package app.notifications

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.notifications.model.NotificationRegistrationResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Query as t_2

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
