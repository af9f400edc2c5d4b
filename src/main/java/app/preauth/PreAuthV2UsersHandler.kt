package app.preauth

import app.analytics.IdentifierTracker
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.users.remote.UsersRepository
import com.alleria.models.api.profile.UserDetails
import com.alleria.networking.api.models.Either

class PreAuthV2UsersHandler(private val v2UsersManager: UsersRepository, private val firebaseTracker: IdentifierTracker) {

    /**
     * Identifiers are synced only when the details load. A failure is returned untouched.
     */
    suspend fun fetchUserDetails(userId: String): Either<ApiError, UserDetails> {
        val userDetailsResult = v2UsersManager.getUserDetails(userId)
        when (userDetailsResult) {
            is Success -> {
                val userDetails = userDetailsResult.value
                firebaseTracker.syncUserIdentifiers(
                    userDetails.firstName, userDetails.lastName,
                    userDetails.phoneNumber, userDetails.email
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

}
