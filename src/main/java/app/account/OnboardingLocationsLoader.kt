package app.account

import android.content.Context
import app.config.AppConfiguration
import app.config.AppFlavor
import app.ui3.logApiError
import app.logging.LoggerTagDelegate
import app.location.onboarding.OnboardingLocationsNavigatorImpl
import app.location.selection.LocationSelectionLauncher
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthV2UsersHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.networking.api.models.Either

class OnboardingLocationsLoader(
    private val context: Context,
    private val appConfiguration: AppConfiguration,
    private val v2UsersRepository: PreAuthV2UsersHandler,
    private val onboardingLocationsNavigator: LocationSelectionLauncher,
) {
    /**
     * @param showLoadingIndicator When true, the fetched locations are returned as they are.
     * @param handleSingleLocationLater When true, the user isn't sent to the location picker if no locations were found.
     *
     * The onboardingLocationsNavigator is cast to OnboardingLocationsNavigatorImpl, whose action takes the Context.
     */
    suspend operator fun invoke(
        userId: String,
        showLoadingIndicator: Boolean = false,
        handleSingleLocationLater: Boolean = false,
    ): Either<List<Location>, ApiError> = loadLocations(userId, showLoadingIndicator, handleSingleLocationLater)

    /** The same load as [invoke], under the name the no-locations screen calls. */
    suspend fun load(
        userId: String,
        showLoadingIndicator: Boolean = false,
        handleSingleLocationLater: Boolean = false,
    ): Either<List<Location>, ApiError> = loadLocations(userId, showLoadingIndicator, handleSingleLocationLater)

    suspend fun loadLocations(
        userId: String,
        showLoadingIndicator: Boolean = false,
        handleSingleLocationLater: Boolean = false,
    ): Either<List<Location>, ApiError> {
        val logger by LoggerTagDelegate()
        val result: Either<List<Location>, ApiError> =
            try {
                // A Failure is logged here and then still returned unchanged as the result.
                v2UsersRepository.getLocations(userId = userId).also {
                    when (it) {
                        is Either.Success -> Unit
                        is Either.Failure -> logger.logApiError(it.value)
                    }
                }
            } catch (e: Exception) {
                // Any thrown exception becomes an UnknownError with code 905, the same code
                // SmartyAddressVerifier uses.
                val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                LoggerTagDelegate.logException(logger, e)
                Either.failure(error)
            }
        // Trimming only happens on success, for non-Branch brands, with showLoadingIndicator
        // false; every other case returns the result untouched.
        if (result is Either.Success && appConfiguration.brand != AppFlavor.Branch && !showLoadingIndicator) {
            // Only the first location is kept; with none, the user may be sent to the location picker
            val locations = result.value
            return if (locations.isNotEmpty()) {
                Either.success(listOf(locations.first()))
            } else {
                // The brand check repeats the outer condition, so only handleSingleLocationLater
                // decides here.
                if (!handleSingleLocationLater && appConfiguration.brand != AppFlavor.Branch) {
                    (onboardingLocationsNavigator as OnboardingLocationsNavigatorImpl).takeAction(context)
                }
                // An empty list is returned whether or not the picker was opened.
                Either.success(listOf())
            }
        }
        return result
    }
}
