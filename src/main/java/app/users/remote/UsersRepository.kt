/*
 * Wraps UsersApi and converts each successful response into an app model with Either.map, which
 * touches only the success value. Errors pass through as ApiError. Changing an address takes two
 * calls in order: updateAddress asks for a confirmation code, and verifyUpdateAddress sends the
 * same address fields back with that code. Both send an empty second line as null.
 */
package app.users.remote

import com.alleria.models.api.ewa.UserSettings
import com.alleria.models.api.location.Location
import com.alleria.models.api.location.NavigationSettings
import com.alleria.models.api.profile.UserDetails
import com.alleria.networking.impl.manager.pay.model.UserSettingsResponse
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.alleria.networking.impl.manager.v2users.model.VerifyUpdateAddressRequest

internal class UsersRepository(
    private val v2UsersService: UsersApi,
) {
    /**
     * Keeps only the id of each navigation setting. An empty list from the server gives an empty
     * list.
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
     * Flattens each response's nested locationInfo and locationSettings into one flat Location,
     * one for one and in order.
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

    /**
     * A missing launchLockEnabled is read as off. For example, null gives UserSettings(false).
     */
    suspend fun getUserSettings(userId: String) = v2UsersService.getUserSettings(userId)
        .map {
            UserSettings(it.launchLockEnabled ?: false)
        }

    /** Saves the launch lock setting (PATCH {user_id}/settings). */
    suspend fun updateUserSettings(userId: String, launchLockEnabled: Boolean) =
        v2UsersService.updateUserSettings(userId, UserSettingsResponse(launchLockEnabled = launchLockEnabled))

    /**
     * Asks for a code to confirm the new address (PUT update_address); the address is saved only
     * once verifyUpdateAddress sends that code back. An empty second line is sent as null.
     */
    suspend fun updateAddress(addressLine1: String, addressLine2: String, city: String, state: String, zip: String) =
        v2UsersService.updateAddress(
            UpdateAddressCodeRequest(
                addressLine1 = addressLine1,
                addressLine2 = addressLine2.ifEmpty { null },
                city = city,
                state = state,
                zip = zip,
            )
        )

    /** Saves the address with the code the user received (POST update_address). */
    suspend fun verifyUpdateAddress(
        addressLine1: String,
        addressLine2: String,
        city: String,
        state: String,
        zip: String,
        code: String,
    ) = v2UsersService.verifyUpdateAddress(
        VerifyUpdateAddressRequest(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2.ifEmpty { null },
            city = city,
            state = state,
            zip = zip,
            code = code,
        )
    )
}
