package app.preauth

import app.analytics.IdentifierTracker
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.users.remote.UsersRepository
import com.alleria.models.api.location.Location
import com.alleria.models.api.location.NavigationSettings
import com.alleria.models.api.profile.UserDetails
import com.alleria.models.api.ewa.UserSettings
import com.alleria.networking.api.models.Either

class PreAuthV2UsersHandler internal constructor(
    private val v2UsersManager: UsersRepository,
    private val firebaseTracker: IdentifierTracker,
) {

    /**
     * Identifiers are synced only when the details load. A failure is returned untouched.
     */
    suspend fun fetchUserDetails(userId: String): Either<UserDetails, ApiError> {
        val userDetailsResult = v2UsersManager.getUserDetails(userId)
        when (userDetailsResult) {
            is Success -> {
                val userDetails = userDetailsResult.value
                // The tracker keeps the name and email; the phone number is not one of its fields.
                firebaseTracker.syncUserIdentifiers(
                    firstName = userDetails.firstName,
                    lastName = userDetails.lastName,
                    email = userDetails.email,
                )
            }
            is Failure ->{

            }
        }

        // The result goes back unchanged, so callers still see the same success or failure.
        return userDetailsResult
    }

    /**
     * Address fields go to the repository unchanged, with no checks here.
     */
    suspend fun updateAddress(addressLine1: String, addressLine2: String, city: String, state: String, postalCode: String) =
        v2UsersManager.updateAddress(addressLine1, addressLine2, city, state, postalCode)

    /** Saves the address with the code the user received; the fields go on unchanged. */
    suspend fun verifyUpdateAddress(
        addressLine1: String,
        addressLine2: String,
        city: String,
        state: String,
        postalCode: String,
        code: String,
    ) = v2UsersManager.verifyUpdateAddress(addressLine1, addressLine2, city, state, postalCode, code)

    /** The bottom-navigation tabs the server sets for the user's location [locationId]. */
    suspend fun getNavigationSettings(userId: String, locationId: String): Either<List<NavigationSettings>, ApiError> =
        v2UsersManager.getNavigationSettings(userId, locationId)

    /** The user's settings (launch lock), as the app stores them. */
    suspend fun getUserSettings(userId: String): Either<UserSettings, ApiError> =
        v2UsersManager.getUserSettings(userId)

    /** Turns the launch lock on or off for the user on the server. */
    suspend fun updateUserSettings(userId: String, launchLockEnabled: Boolean): Either<Unit, ApiError> =
        v2UsersManager.updateUserSettings(userId, launchLockEnabled)

    /** The user's work locations, in the server's order. */
    suspend fun getLocations(userId: String): Either<List<Location>, ApiError> =
        v2UsersManager.getLocations(userId)

}
