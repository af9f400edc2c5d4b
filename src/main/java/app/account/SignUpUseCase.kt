/*
 * Registers a new user through the pre-auth V2 request and, on success, sets up analytics
 * identity, stored profile preferences and a default location. invoke sends the entered data and
 * turns any thrown exception into an UnknownError, so callers only ever get an Either back. A
 * sign-up Failure is returned unchanged. On success the user id drives Mixpanel identification, a
 * sign_up event, the preference update and the location load, in that order. A failed location
 * load still yields Success(null), so once the account exists the call does not report failure.
 */
package app.account

import androidx.fragment.app.L0_2
import app.analytics.IdentifierTracker
import app.analytics2.EventTracker
import app.logging.LoggerTagDelegate
import app.logging.e
import app.ui3.logApiError
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelApi
import app.model.ApiError
import app.model.Success
import app.model.UnknownError
import app.preauth.AuthSessionStore
import app.preauth.PreAuthV2Handler
import app.signup.send.SendCodeDefaults
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.support2.SupportSubmitter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Built through an internal constructor, so only code in the same module creates it;
 * sessionManager is its only public property.
 */
class SignUpUseCase internal constructor(
    private val unauthenticatedV2Repository: PreAuthV2Handler,
    private val getUserLocations: OnboardingLocationsLoader,
    private val userRepository: UserRepository,
    private val mixpanelApi: MixpanelApi,
    private val authHandler: SendCodeDefaults,
    private val authRepository: AuthSessionStore,
    val sessionManager: EventTracker,
    private val firebaseTracker: IdentifierTracker,
    private val scope: SupportSubmitter,
    private val locationRepository: LocationRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /** The same sign-up as [invoke], under the name the sign-up coordinator calls. */
    suspend fun signUp(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        emailAddress: String,
        locationId: String?,
        orgId: Long?,
        code: String,
        employeeId: String?,
        termsAndConditions: List<Term>,
        autoJoinDefaultLocation: Boolean?
    ): Either<String?, ApiError> = invoke(
        firstName, lastName, phoneNumber, emailAddress, locationId, orgId, code, employeeId,
        termsAndConditions, autoJoinDefaultLocation
    )

    /**
     * Returns Success with the id of a location chosen as default, or null when none was chosen or
     * locations failed to load; the success type widens from String to String? for that reason.
     */
    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        emailAddress: String,
        locationId: String?,
        orgId: Long?,
        code: String,
        employeeId: String?,
        termsAndConditions: List<Term>,
        autoJoinDefaultLocation: Boolean?
    ): Either<String?, ApiError> {
        val tag by LoggerTagDelegate()
        // Exceptions from the request are caught here rather than propagated; the catch wraps them
        // as an UnknownError after logging.
        val response: Either<String, ApiError> = try {
            val result = unauthenticatedV2Repository.submitV2Request(
                firstName = firstName,
                lastName = lastName,
                phoneNumber = phoneNumber,
                email = emailAddress,
                preferredStoreExternalId = locationId,
                organizationId = orgId,
                organizationExternalId = code,
                organizationEmployeeId = employeeId,
                terms = termsAndConditions,
                sendMarketingEmails = autoJoinDefaultLocation
            )
            // API failures are logged but still returned, so they reach the Failure branch below.
            if (result is Either.Failure) {
                tag.logApiError(result.value)
            }
            result
        } catch (exception: Exception) {
            // The error and its dialog both carry code 905, the same code the location load uses
            // below.
            val error = UnknownError(exception, 905, DialogContent.Error(errorCode = 905))
            tag.e(exception)
            L0_2.h(Either.Companion, error)
        }
        return when (response) {
            is Either.Success -> {
                // The user id is derived from the success string by requireUserId, and every later
                // step keys on it.
                val userId = authHandler.requireUserId(response.value)
                mixpanelApi.identify(userId)
                // hasPendingWrite is read here before it is set to false below; reversing those
                // two steps would always report sso as false.
                mixpanelApi.trackMap("sign_up", hashMapOf<String, Any>(Pair("sso", authRepository.hasPendingWrite)))
                // Only the names, phone and email are replaced; other preference fields are kept
                // by copy.
                userRepository.updatePreferences {
                    it.copy(userFirstName = firstName, userLastName = lastName, userPhone = phoneNumber, userEmail = emailAddress)
                }

                authRepository.hasPendingWrite = false
                // Runs after Mixpanel identify and receives the same MixpanelApi instance.
                sessionManager.identifyUser(mixpanelApi)
                // invoke suspends on the injected dispatcher until submitSupportRequest returns,
                // so locations load only afterwards.
                withContext(dispatcher) {
                    scope.submitSupportRequest()
                }

                val locationsTag by LoggerTagDelegate()
                val locationsResponse: Either<List<Location>, ApiError> = try {
                    // Loaded for the new user id, with the same catch-and-log handling as the
                    // sign-up request.
                    val result = getUserLocations(userId)
                    if (result is Either.Failure) {
                        locationsTag.logApiError(result.value)
                    }
                    result
                } catch (exception: Exception) {
                    val error = UnknownError(exception, 905, DialogContent.Error(errorCode = 905))
                    locationsTag.e(exception)
                    L0_2.h(Either.Companion, error)
                }
                when (locationsResponse) {
                    is Either.Success -> {
                        val locations: List<Location> = locationsResponse.value
                        var preferredLocationId: String? = null
                        // Only when the current location is not one of the user's locations is the first one selected
                        if (!locations.any { it.id == locationRepository.getPreferences().locationId }) {
                            // Example: stored id A with locations [B, C] saves B and returns B;
                            // stored id B changes nothing and returns null; an empty list makes
                            // firstOrNull null, so nothing is saved.
                            val defaultLocation = locations.firstOrNull()
                            if (defaultLocation != null) {
                                // Saves the chosen default's id, name and address along with the
                                // whole location list.
                                locationRepository.update {
                                    copy(
                                        locationId = defaultLocation.id,
                                        locationName = defaultLocation.name,
                                        locationAddressLine1 = defaultLocation.address,
                                        locations = locations
                                    )
                                }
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
                // On sign-up failure no analytics, preferences or locations are touched.
                response
            }
        }
    }
}
