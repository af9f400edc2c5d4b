package app.users.remote

import com.alleria.models.api.ewa.UserSettings
import com.alleria.models.api.location.Location
import com.alleria.models.api.location.NavigationSettings
import com.alleria.models.api.profile.UserDetails

/**
 * Read-only wrapper that turns UsersApi response models into domain models; each lambda below
 * receives the response value of the Either.
 */
internal class UsersRepository(
    private val v2UsersService: UsersApi,
) {
    /**
     * Keeps only the id of each navigation setting and drops every other response field.
     */
    suspend fun getNavigationSettings(userId: String, locationId: String) =
        v2UsersService.getNavigationSettings(userId, locationId).map {
            it.navigationSettings.map { setting -> NavigationSettings(setting.id) }
        }

    suspend fun getUserDetails(userId: String) =
        v2UsersService.getUserDetails(userId).map {
            UserDetails(
                name = it.name,
                firstName = it.firstName,
                lastName = it.lastName,
                userId = it.userId,
                email = it.email,
                phoneNumber = it.phoneNumber
            )
        }

    /**
     * One Location per response, in response order; an empty list maps to an empty list.
     */
    suspend fun getLocations(userId: String) =
        v2UsersService.getLocations(userId).map { locationResponses ->
            locationResponses.map {
                Location(
                    locationId = it.locationId,
                    locationName = it.locationInfo.locationName,
                    alternateName = it.locationInfo.alternateName,
                    address = it.locationInfo.address,
                    ewaType = it.locationSettings.ewaType,
                    payUseTa = it.locationSettings.payUseTa,
                    organizationId = it.locationInfo.organizationId,
                )
            }
        }

    suspend fun getUserSettings(userId: String) = v2UsersService.getUserSettings(userId)
        .map {
            // A missing launchLockEnabled value is treated as disabled.
            UserSettings(it.launchLockEnabled ?: false)
        }
}
