package app.account

import androidx.fragment.app.L0_2
import app.analytics.IdentifierTracker
import app.analytics2.EventTracker
import app.errors.logError
import app.logging.LoggerRegistry
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelApi
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.AuthSessionStore
import app.preauth.PreAuthUserStorageHandler
import app.preauth.PreAuthV2Handler
import app.signup.send.SendCodeDefaults
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.support2.SupportSubmitter
import app.user.UserData
import auth.SessionManager2
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Registers the account, then may pick a default location. The result holds the newly chosen
 * location id, or null when none was set.
 */
class SignUpUseCase(
    private val unauthenticatedV2Repository: PreAuthV2Handler,
    private val getUserLocations: AtmScreenState,
    private val userRepository: UserRepository,
    private val mixpanelApi: MixpanelApi,
    private val authHandler: SendCodeDefaults,
    private val authRepository: AuthSessionStore,
    private val sessionManager: EventTracker,
    private val firebaseTracker: IdentifierTracker,
    private val scope: SupportSubmitter,
    private val locationRepository: LocationRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        phone: String,
        dateOfBirth: Long?,
        city: String,
        state: String,
        selectedLocationIds: List<String>?,
        isMarketingOpted: Boolean?
    ): Either<ApiError, String?> {
        val tag by LoggerRegistry.loggers()
        // A thrown exception is logged and turned into an error with code 905, so it reaches the
        // same when below as a returned result.
        val response = try {
            val result = unauthenticatedV2Repository.submitV2Request(
                email = email,
                password = password,
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                dateOfBirth = dateOfBirth,
                city = city,
                state = state,
                selectedLocationIds = selectedLocationIds,
                isMarketingOpted = isMarketingOpted
            )
            if (result is Either.Failure) {
                tag.logError(result.value)
            }
            result
        } catch (exception: Exception) {
            val error = UnknownError(exception, 905, DialogContent.Error(errorCode = 905))
            tag.e(exception)
            L0_2.h(Either.Companion, error)
        }
        return when (response) {
            is Either.Success -> {
                // This user id feeds identify, the sign_up event and the locations lookup that
                // follow.
                val userId = (authHandler as SessionManager2).requireUserId(response.data)
                mixpanelApi.identify(userId)
                mixpanelApi.trackMap("sign_up", hashMapOf<String, Any>(Pair("sso", authRepository.hasPendingWrite)))
                (userRepository as PreAuthUserStorageHandler).saveUserData(UserData(email = email, password = password))

                // Cleared only after the sign_up event has read it, so the event's sso value still
                // holds the pre-sign-up state.
                authRepository.hasPendingWrite = false
                sessionManager.trackLocationVisit()
                // Runs on the injected dispatcher, and signUp waits until it returns.
                withContext(dispatcher) {
                    scope.initialize()
                }

                val locationsTag by LoggerRegistry.loggers()
                // A failed locations lookup is logged but never fails sign-up, because the account
                // already exists; it maps to Success(null).
                val locationsResponse = try {
                    val result = getUserLocations(userId)
                    if (result is Either.Failure) {
                        locationsTag.logError(result.value)
                    }
                    result
                } catch (exception: Exception) {
                    val error = UnknownError(exception, 905, DialogContent.Error(errorCode = 905))
                    locationsTag.e(exception)
                    L0_2.h(Either.Companion, error)
                }
                when (locationsResponse) {
                    is Either.Success -> {
                        val locations: List<Location> = locationsResponse.data
                        var preferredLocationId: String? = null
                        val locationPreferences = locationRepository as app.preauth.LocationRepository
                        // Only when the current location is not one of the user's locations is the first one selected
                        if (!locations.any { it.id == locationPreferences.getPreferences().id }) {
                            // With no locations, nothing is selected and the result stays null.
                            val defaultLocation = locations.firstOrNull()
                            if (defaultLocation != null) {
                                locationPreferences.refreshPreferences { defaultLocation }
                                firebaseTracker.trackLocationId(defaultLocation.id)
                                preferredLocationId = defaultLocation.id
                            }
                        }
                        Success(preferredLocationId)
                    }
                    is Either.Failure -> Success(null)
                }
            }
            is Either.Failure -> {
                // Sign-up failures are returned unchanged, with no tracking or storage.
                response
            }
        }
    }
}
