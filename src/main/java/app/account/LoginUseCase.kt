package app.account

import app.model.ApiError
import app.config.AppConfiguration
import app.config.AppFlavor
import app.preauth.AuthSessionStore
import app.preauth.PreAuthRalvaTorHandler
import app.preauth.PreAuthV2Handler
import app.signup.send.SendCodeDefaults
import app.support2.SupportSubmitter
import app.analytics.IdentifierTracker
import app.suspend.LocationRepository
import app.logging.LoggerTagDelegate
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelApi
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.util.logApiError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.model.NTuple3

/**
 * Logs the user in, then loads the user's [Location]s and details. If the user has a location, the first one is saved
 * and tracked. Reports back whether the user has no locations and whether the user has a passcode, or the first failure.
 */
class LoginUseCase internal constructor(
  private val appConfiguration: AppConfiguration,
  val unauthenticatedV2Repository: PreAuthV2Handler,
  private val unauthenticatedRalvaTorRepository: PreAuthRalvaTorHandler,
  private val authRepository: AuthSessionStore,
  private val locationRepository: LocationRepository,
  private val authHandler: SendCodeDefaults,
  private val mixpanelApi: MixpanelApi,
  val getUserLocations: OnboardingLocationsLoader,
  val getAndPersistUserDetails: UserDetailsFetcher,
  private val sessionSyncJob: SupportSubmitter,
  private val firebaseTracker: IdentifierTracker,
  private val dispatcher: CoroutineDispatcher
) {
  suspend fun logIn(phoneNumber: String, code: String): Either<Pair<Boolean, Boolean>, ApiError> {
    val loginLogger by LoggerTagDelegate()
    val loginResult = try {
      // Only the UberProCard flavor logs in through the Uber manager. Every other flavor uses the
      // v2 manager.
      val result = if (appConfiguration.flavor == AppFlavor.UberProCard) {
        unauthenticatedRalvaTorRepository.unauthenticatedRalvaTorManager.login(phoneNumber, code)
      } else {
        unauthenticatedV2Repository.unauthenticatedV2Manager.validateLogInCode(phoneNumber, code)
      }
      if (result is Either.Failure) loginLogger.logApiError(result.value)
      result
    } catch (e: Exception) {
      val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
      LoggerTagDelegate.logException(loginLogger, e)
      Failure(error)
    }
    // Returning here means nothing is sent, tracked or synced for a failed login.
    if (loginResult is Either.Failure) return loginResult

    // The token is stored and the user id read from it outside the try, so a token without a
    // user id throws instead of becoming a Failure.
    val accessToken = (loginResult as Either.Success<String>).value
    val userId = authHandler.requireUserId(accessToken)

    mixpanelApi.trackMap("log_in", hashMapOf<String, Any>("sso" to false))

    // The sync finishes on the injected dispatcher before the detail loads start.
    withContext(dispatcher) { sessionSyncJob.submitSupportRequest() }

    // fetch details
    val detailsLogger by LoggerTagDelegate()
    val detailsResult = try {
      // The three loads run concurrently. If any one throws, coroutineScope cancels the others and
      // rethrows, and the catch below turns it into a 905 failure.
      val (locationsResult, loadedResult, persistResult) = coroutineScope {
        val locations = async { getUserLocations.loadLocations(userId) }
        val loaded = async { authRepository.authManager.hasPasscode() }
        val persisted = async { getAndPersistUserDetails.fetchUserDetails(userId) }
        // All three calls finish before any result is checked, so a failed location load does not
        // skip the other two.
        Triple(locations.await(), loaded.await(), persisted.await())
      }
      // the first failure wins, in the order locations, loaded flag, persisted details
      if (locationsResult is Either.Success) {
        if (loadedResult is Either.Success) {
          if (persistResult is Either.Success) {
            Success(NTuple3(locationsResult.value, loadedResult.value, persistResult.value))
          } else {
            detailsLogger.logApiError((persistResult as Either.Failure<ApiError>).value)
            persistResult
          }
        } else {
          detailsLogger.logApiError((loadedResult as Either.Failure<ApiError>).value)
          loadedResult
        }
      } else {
        detailsLogger.logApiError((locationsResult as Either.Failure<ApiError>).value)
        locationsResult
      }
    } catch (e: Exception) {
      val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
      LoggerTagDelegate.logException(detailsLogger, e)
      Failure(error)
    }
    if (detailsResult is Either.Failure) return detailsResult

    val details = (detailsResult as Either.Success<NTuple3>).value
    @Suppress("UNCHECKED_CAST")
    val locations = details.t1 as List<Location>
    val isLoaded = details.t2 as Boolean

    val hasNoLocations: Boolean
    // Only the first location is saved and tracked. With none, the stored selection is left
    // untouched.
    if (locations.isEmpty()) {
      hasNoLocations = true
    } else {
      val location = locations.first()
      val locationId = location.id
      // The user's locations are stored with the first one as the selection.
      locationRepository.update {
        copy(locationId = locationId, locationName = location.name, locationAddressLine1 = location.address, locations = locations)
      }
      firebaseTracker.trackLocationId(locationId)
      hasNoLocations = false
    }
    // The flag is only ever set to true here and is never cleared.
    if (isLoaded) {
      authRepository.isLoaded = true
    }

    // The pair is (hasNoLocations, hasPasscode). For example, no locations and a passcode gives
    // (true, true).
    return Success(hasNoLocations to isLoaded)
  }
}
