/*
 * Fetches the user's details with the given token and, on success, writes the names, phone and
 * email into the stored preferences. After the fetch succeeds, fails or throws, the code calls
 * identifyUser, passing the tracker's mixpanelApi. An exception is logged and turned into an
 * UnknownError with code 905, which is returned through L0_2.h.
 */
package app.account

import androidx.fragment.app.L0_2
import app.analytics2.EventTracker
import app.logging.LoggerTagDelegate
import app.logging.e
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthV2UsersHandler
import app.suspend.UserRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.UserDetails
import com.alleria.networking.api.models.Either
import app.ui3.reportError

class UserDetailsFetcher(
    private val v2UsersRepository: PreAuthV2UsersHandler,
    private val userRepository: UserRepository,
    private val userSyncScheduler: EventTracker,
) {
    private val logger by LoggerTagDelegate()

    /**
     * The analytics identity is refreshed exactly once on every path: success, failure or exception. Success
     * and failure results are returned unchanged.
     */
    suspend fun fetchUserDetails(token: String): Either<UserDetails, ApiError> {
        // Assigned only in the catch block; both when branches return, so the code after the try
        // is reached only after an exception.
        val error: UnknownError
        try {
            val result: Either<UserDetails, ApiError> = v2UsersRepository.fetchUserDetails(token)
            when (result) {
                is Either.Success -> {
                    val userDetails: UserDetails = result.value
                    // copy keeps every other preference field and replaces just these five.
                    userRepository.updatePreferences {
                        it.copy(
                            userFirstName = userDetails.firstName,
                            userLastName = userDetails.lastName,
                            userName = userDetails.name,
                            userPhone = userDetails.phoneNumber,
                            userEmail = userDetails.email
                        )
                    }
                    userSyncScheduler.identifyUser(userSyncScheduler.mixpanelApi)
                    return result
                }

                is Either.Failure -> {
                    reportError(logger, result.value)
                    userSyncScheduler.identifyUser(userSyncScheduler.mixpanelApi)
                    return result
                }
            }
        } catch (e: Exception) {
            // Catches any Exception thrown by the fetch, the preference update or the tracking
            // calls inside the try.
            error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.e(e)
        }
        userSyncScheduler.identifyUser(userSyncScheduler.mixpanelApi)
        return L0_2.h(Either.Companion, error)
    }
}
