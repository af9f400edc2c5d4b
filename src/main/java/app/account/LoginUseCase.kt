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
import app.location.LocationRepository
import app.logging.LoggerTagDelegate
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelApi
import app.model.Failure
import app.model.Success
import app.model.Tuple2
import app.model.UnknownError
import app.selection.LocationSelection
import app.util.logApiError
import app.util.plus
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Logs the user in, then loads the user's [Location]s and details. If the user has a location, the first one is saved
 * and tracked. Reports back whether the user has no locations and the loaded flag, or the first failure.
 */
class LoginUseCase(
  private val appConfiguration: AppConfiguration,
  val unauthenticatedV2Repository: PreAuthV2Handler,
  private val unauthenticatedRalvaTorRepository: PreAuthRalvaTorHandler,
  private val authRepository: AuthSessionStore,
  private val locationRepository: LocationRepository,
  private val authHandler: SendCodeDefaults,
  private val mixpanelApi: MixpanelApi,
  private val getUserLocations: AtmScreenState,
  val getAndPersistUserDetails: DisconnectAccountOutput,
  private val sessionSyncJob: SupportSubmitter,
  private val firebaseTracker: IdentifierTracker,
  private val dispatcher: CoroutineDispatcher
) {
  suspend fun logIn(email: String, password: String): Either<Pair<Boolean, Boolean>, ApiError> {
    val loginLogger = LoggerTagDelegate()
    val loginResult = try {
      // Only the UberProCard flavor logs in through the Uber manager. Every other flavor uses the
      // v2 manager.
      val result = if (appConfiguration.flavor == AppFlavor.UberProCard) {
        unauthenticatedRalvaTorRepository.ralvaTorManager.login(email, password)
      } else {
        unauthenticatedV2Repository.v2Manager.login(email, password)
      }
      if (result is Either.Failure) loginLogger.logger.logApiError(result.value)
      result
    } catch (e: Exception) {
      val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
      loginLogger.logger.e(e)
      Failure(error)
    }
    // Returning here means nothing is sent, tracked or synced for a failed login.
    if (loginResult is Either.Failure) return loginResult

    // This cast sits outside the try. A Success whose value is not a String throws instead of
    // becoming a Failure.
    val accessToken = (loginResult as Either.Success<*>).value as String
    val userId = authHandler.sendCode(accessToken)

    mixpanelApi.trackMap("log_in", hashMapOf<String, Any>("sso" to false))

    // The sync finishes on the injected dispatcher before the detail loads start.
    withContext(dispatcher) { sessionSyncJob.submitSupportRequest() }

    // fetch details
    val detailsLogger = LoggerTagDelegate()
    val detailsResult = try {
      // The three loads run concurrently. If any one throws, coroutineScope cancels the others and
      // rethrows, and the catch below turns it into a 905 failure.
      val (locationsResult, loadedResult, persistResult) = coroutineScope {
        val locations = async { getUserLocations.fetch(userId) }
        val loaded = async { getAndPersistUserDetails.refresh(userId) }
        val persisted = async { getAndPersistUserDetails.persist(userId) }
        // All three calls finish before any result is checked, so a failed location load does not
        // skip the other two.
        Tuple3(locations.await(), loaded.await(), persisted.await())
      }
      // the first failure wins, in the order locations, loaded flag, persisted details
      if (locationsResult is Either.Success) {
        if (loadedResult is Either.Success) {
          if (persistResult is Either.Success) {
            Success(Tuple2(locationsResult.value, loadedResult.value) + persistResult.value)
          } else {
            detailsLogger.logger.logApiError((persistResult as Either.Failure<*>).value)
            persistResult
          }
        } else {
          detailsLogger.logger.logApiError((loadedResult as Either.Failure<*>).value)
          loadedResult
        }
      } else {
        detailsLogger.logger.logApiError((locationsResult as Either.Failure<*>).value)
        locationsResult
      }
    } catch (e: Exception) {
      val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
      detailsLogger.logger.e(e)
      Failure(error)
    }
    if (detailsResult is Either.Failure) return detailsResult

    val (locations, isLoaded) = (detailsResult as Either.Success<*>).value

    val hasNoLocations: Boolean
    // Only the first location is saved and tracked. With none, the stored selection is left
    // untouched.
    if (locations.isEmpty()) {
      hasNoLocations = true
    } else {
      val location = locations.first()
      val locationId = location.id
      locationRepository.saveSelectedLocation(LocationSelection(locationId))
      firebaseTracker.trackLocationId(locationId)
      hasNoLocations = false
    }
    // The flag is only ever set to true here and is never cleared.
    if (isLoaded) {
      authRepository.isLoaded = true
    }

    // The pair is (hasNoLocations, isLoaded). For example, no locations and loaded gives (true,
    // true).
    return Success(hasNoLocations to isLoaded)
  }
}
