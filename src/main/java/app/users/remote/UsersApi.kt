/*
 * Declares the Retrofit endpoints for a user's details, work locations, settings and navigation
 * settings, and for the two-step address change. Paths are relative, so they resolve against the
 * base URL of the Retrofit instance that builds this interface. Each call suspends and yields an
 * Either with the parsed body first and ApiError second. UsersRepository is the caller that turns
 * these bodies into app models.
 */
package app.users.remote

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.UserSettingsResponse
import com.alleria.networking.impl.manager.proto.model.RemoveLocationRequest
import com.alleria.networking.impl.manager.v2users.model.LocationResponse
import com.alleria.networking.impl.manager.v2users.model.NavigationSettingsResponse
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.alleria.networking.impl.manager.v2users.model.UserDetailsResponse
import com.alleria.networking.impl.manager.v2users.model.VerifyUpdateAddressRequest
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2

internal interface UsersApi {
    /**
     * The path is the user id alone, so user details live at the root of the base URL.
     */
    @f_2("{userId}")
    suspend fun getUserDetails(
        @s_2("userId") userId: String,
    ): Either<UserDetailsResponse, ApiError>

    @f_2("{userId}/locations")
    suspend fun getLocations(
        @s_2("userId") userId: String,
    ): Either<List<LocationResponse>, ApiError>

    @f_2("{user_id}/settings")
    suspend fun getUserSettings(
        @s_2("user_id") userId: String,
    ): Either<UserSettingsResponse, ApiError>

    /**
     * Sends a full UserSettingsResponse as the body. UsersRepository fills only launchLockEnabled.
     */
    @n_2("{user_id}/settings")
    suspend fun updateUserSettings(
        @s_2("user_id") userId: String,
        @a_2 userSettings: UserSettingsResponse,
    ): Either<Unit, ApiError>

    @f_2("{userId}/locations/{locationId}/navigation_settings")
    suspend fun getNavigationSettings(
        @s_2("userId") userId: String,
        @s_2("locationId") locationId: String,
    ): Either<NavigationSettingsResponse, ApiError>

    @p_2("{user_id}/locations/{location_id}")
    suspend fun updateLocation(
        @s_2("user_id") userId: String,
        @s_2("location_id") locationId: String,
    ): Either<Unit, ApiError>

    /**
     * Shares its path with updateAddress below and differs only by HTTP method. POST sends the
     * code and PUT asks for one.
     */
    @o_2("update_address")
    suspend fun verifyUpdateAddress(
        @a_2 requestBody: VerifyUpdateAddressRequest,
    ): Either<Unit, ApiError>

    @p_2("update_address")
    suspend fun updateAddress(
        @a_2 requestBody: UpdateAddressCodeRequest,
    ): Either<Unit, ApiError>

    /** Takes a work location off the user's list (WorkplacesViewModel.removeLocation). */
    @o_2("remove_location")
    suspend fun removeLocation(
        @a_2 request: RemoveLocationRequest,
    ): Either<Unit, ApiError>
}
