package onboarding.sso.deeplink

import analytics.FirebaseTracker
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.sso.SsoValidation
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import location.LocationRepository
import logging.LoggerDelegate
import logging.logException
import logsupport.resolveLogger
import app.ui3.ErrorReporter
import repository.AuthRepository
import app.preauth.SsoRepository
import repository.V2Handler
import usecase.GetAndPersistUserDetails
import usecase.GetUserLocations

/**
 * Routes an SSO deep link. The first path segment must be "validate" and the second holds the
 * token. For example, path "/validate/abc" gives segments ["validate", "abc"] and token "abc".
 */
@HiltViewModel
public class SsoDeepLinkViewModel @Inject constructor(
    private val authHandler: AuthHandler,
    private val firebaseTracker: FirebaseTracker,
    private val getAndPersistUserDetails: GetAndPersistUserDetails,
    private val getUserLocations: GetUserLocations,
    private val locationRepository: LocationRepository,
    private val mixpanelAPI: MixpanelAPI,
    private val ssoRepository: SsoRepository,
    private val authRepository: AuthRepository,
    private val unauthenticatedV2Repository: V2Handler,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<SsoDeepLinkCoordinatorInput, SsoDeepLinkCoordinatorStateHolder, ViewState>(savedStateHandle) {

    init {
        initialize()
    }

    private suspend fun validateDeepLink(uri: Uri) {
        val token = uri.pathSegments.getOrNull(1)

        // A link without a token segment fails before any network call.
        if (token == null) {
            showSsoError(null)
            return
        }

        val logger = LoggerDelegate()
        try {
            when (val authResult = ssoRepository.api.validateToken(token)) {
                is Either.Success -> {
                    val validation = authResult.value

                    when (validation.action) {
                        SsoValidation.SsoLoginAction.SIGN_UP -> {
                            // Set only here. showSsoError resets it to false, so it stays true
                            // only when the sign-up path completes without an error.
                            authRepository.shouldCompletePendingWriteOnReauthentication = true
                            proceedWithSsoSignUp(validation)
                        }
                        // Only this branch exchanges the token. Sign-up navigates with the
                        // validation alone.
                        SsoValidation.SsoLoginAction.LOGIN -> processSsoValidation(
                            token = token,
                            validation = validation,
                        )

                        SsoValidation.SsoLoginAction.ERROR ->
                            showSsoError(null)
                    }
                }

                is Either.Failure -> {
                    ErrorReporter.reportError(logger = resolveLogger(logger), result = authResult.error)
                    showSsoError(authResult.error)
                }
            }
        } catch (t: Exception) {
            // Unexpected failures are reported as a generic error with code 905.
            val error = Either.ExceptionError(t, 905, DialogContent.Error(code = 905))
            resolveLogger(logger).logException(t)
            showSsoError(error)
        }
    }

    private suspend fun processSsoValidation(
        token: String,
        validation: SsoValidation,
    ) {
        val logger = LoggerDelegate()
        try {
            // Exceptions thrown by completeSsoLogin also land in this catch and become the 905
            // dialog.
            when (val tokenResult = unauthenticatedV2Repository.api.exchangeTokenResult(ssoToken = token)) {
                is Either.Success -> completeSsoLogin(
                    locationId = validation.locationId,
                    v2Token = tokenResult.value,
                )

                is Either.Failure -> {
                    ErrorReporter.reportError(logger = resolveLogger(logger), result = tokenResult.error)
                    showSsoError(tokenResult.error)
                }
            }
        } catch (t: Exception) {
            // Unexpected failures are reported as a generic error with code 905.
            val error = Either.ExceptionError(t, 905, DialogContent.Error(code = 905))
            resolveLogger(logger).logException(t)
            showSsoError(error)
        }
    }

    private suspend fun proceedWithSsoSignUp(
        validation: SsoValidation,
    ) {
        // The validated location id is stored and tracked before navigation, so the sign-up flow
        // starts with it set.
        locationRepository.updatePreferences { it.copy(locationId = validation.locationId) }
        firebaseTracker.trackLocationId(locationId = validation.locationId)
        emitEvent(
            event = NavigateToSignUp(
                input = SignUpCoordinatorInput.SsoSignUp(validation = validation),
            ),
        )
    }

    private suspend fun completeSsoLogin(
        locationId: String,
        v2Token: String,
    ) {
        val userId = authHandler.requireUserId(v2Token = v2Token)
        when (val detailsResult = getAndPersistUserDetails(userId = userId)) {
            is Either.Success -> {
                when (val locationsResult = getUserLocations(detailsResult.value.userId, false)) {
                    is Either.Success -> {
                        with(locationsResult.value) {
                            if (isNotEmpty()) {
                                // If the validated location id is not among the user's locations,
                                // the first location is used.
                                val location = find { it.id == locationId } ?: first()
                                locationRepository.updatePreferences {
                                    it.copy(location = location, locations = this)
                                }
                            }
                        }

                        // The login event is tracked even when the list is empty and the flow then
                        // ends in an error.
                        mixpanelAPI.trackMap(
                            "log_in",
                            hashMapOf<String, Any>(
                                "sso" to true,
                            ),
                        )
                        // With no locations, preferences stay unchanged and the login is reported
                        // as an error.
                        if (locationsResult.value.isEmpty()) {
                            showSsoError(null)
                        } else {
                            emitEvent(
                                NavigateToSignUp(SignUpCoordinatorInput.SsoLogin),
                            )
                        }
                    }

                    is Either.Failure -> {
                        showSsoError(locationsResult.error)
                    }
                }
            }

            is Either.Failure -> {
                showSsoError(detailsResult.error)
            }
        }
    }

    /**
     * A null result falls back to the generic 905 dialog. Every error path also clears the
     * pending-write flag.
     */
    private suspend fun showSsoError(result: Either.ApiError?) {
        authRepository.shouldCompletePendingWriteOnReauthentication = false
        IllegalArgumentException()
        emitEvent(
            ShowErrorDialog(dialogContent = result?.dialogContent ?: DialogContent.Error(code = 905)),
        )
    }

    /**
     * If the input cannot be read, Uri.EMPTY has no path segments, so routing falls through to the
     * error dialog.
     */
    override fun createStateHolder(): SsoDeepLinkCoordinatorStateHolder {
        return try {
            val input = getInput()
            SsoDeepLinkCoordinatorStateHolder(uri = input.uri)
        } catch (e: Exception) {
            SsoDeepLinkCoordinatorStateHolder(uri = Uri.EMPTY)
        }
    }

    override fun createViewState(stateHolder: SsoDeepLinkCoordinatorStateHolder): ViewState {
        return CoordinatorViewState(
            isContentVisible = true,
        )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Routing runs only when loading turns on. Each true value launches it again. Any
        // exception escaping routing becomes the generic error.
        if (isLoading) {
            viewModelScope.launch(dispatcher) {
                try {
                    routeDeepLink()
                } catch (t: Exception) {
                    showSsoError(null)
                }
            }
        }
    }

    private suspend fun routeDeepLink() {
        val uri = getStateHolder().uri
        val pathSegments = uri.pathSegments
        // A null or empty path list also reaches the else branch.
        when (pathSegments?.getOrNull(INITIAL_COUNT)) {
            "validate" -> {
                validateDeepLink(uri)
            }

            else -> {
                showSsoError(null)
            }
        }
    }

    private companion object {
        /**
         * Used as the path index of the action segment.
         */
        private const val INITIAL_COUNT = 0
    }
}
