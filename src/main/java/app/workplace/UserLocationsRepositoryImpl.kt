package app.workplace

import app.logging.LoggerTagDelegate
import app.ui3.logApiError
import app.preauth.ProtoUsersRepository
import auth.AuthHandler
import com.alleria.networking.api.models.Either

/**
 * The add-workplace flow's [UserLocationsRepository]: the chosen location joins the signed-in user's workplaces
 * (UsersApi.updateLocation, PUT {user_id}/locations/{location_id}). A failure is logged.
 */
class UserLocationsRepositoryImpl(
    private val protoUsersRepository: ProtoUsersRepository,
    private val authHandler: AuthHandler,
) : UserLocationsRepository {
    override suspend fun addUserLocation(locationId: String) {
        val logger by LoggerTagDelegate()
        val result = protoUsersRepository.api.service.updateLocation(authHandler.userId, locationId)
        if (result is Either.Failure) logger.logApiError(result.value)
    }
}
