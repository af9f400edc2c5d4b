/*
 * Handles an SSO deep link once loading starts: it reads the link's URI from the state holder,
 * routes only links whose first path segment is "validate", and validates the second segment as a
 * token with the SSO repository. The validation's action picks sign-up, login or error. Sign-up
 * stores and tracks the location and emits NavigateToSignUp with SsoSignUp input. Login exchanges
 * the token, fetches user details and locations, picks a location and emits NavigateToSignUp with
 * SsoLogin. Every failure path ends in showSsoError, which clears the pending-write flag and emits
 * ShowErrorDialog.
 */
package onboarding.sso.deeplink

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.OnboardingLocationsLoader
import app.account.UserDetailsFetcher
import app.analytics.IdentifierTracker
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logException
import app.model.ApiError
import app.model.UnknownError
import app.preauth.AuthSessionStore
import app.preauth.PreAuthV2Handler
import app.preauth.SsoRepository
import app.suspend.LocationRepository
import app.ui3.ErrorReporter
import auth.AuthHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.sso.SsoValidation
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorInput
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorStateHolder
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

public class SsoDeepLinkViewModel internal constructor(
    private val authHandler: AuthHandler,
    private val firebaseTracker: IdentifierTracker,
    private val getAndPersistUserDetails: UserDetailsFetcher,
    private val getUserLocations: OnboardingLocationsLoader,
    private val locationRepository: LocationRepository,
    private val mixpanelAPI: MixpanelAPI,
    private val ssoRepository: SsoRepository,
    private val authRepository: AuthSessionStore,
    private val unauthenticatedV2Repository: PreAuthV2Handler,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    private suspend fun validateDeepLink(uri: Uri) {
        // The token is the segment after the route: for a path "/validate/abc", the segments are
        // ["validate", "abc"] and the token is "abc". A link with only one segment gives null.
        val token = uri.pathSegments.getOrNull(1)

        if (token == null) {
            showSsoError(null)
            return
        }

        try {
            when (val authResult = ssoRepository.validateToken(token)) {
                is Either.Success -> {
                    val validation = authResult.value

                    // Each of the three actions is handled. Sign-up first marks a pending write on
                    // the session store. showSsoError sets that flag back to false if anything
                    // later fails.
                    when (validation.action) {
                        SsoValidation.SsoLoginAction.SIGN_UP -> {
                            authRepository.hasPendingWrite = true
                            proceedWithSsoSignUp(validation)
                        }
                        SsoValidation.SsoLoginAction.LOGIN -> processSsoValidation(
                            token = token,
                            validation = validation,
                        )

                        SsoValidation.SsoLoginAction.ERROR ->
                            showSsoError(null)
                    }
                }

                is Either.Failure -> {
                    // Service failures are reported before the dialog is shown. The dialog is
                    // built from the error's own content.
                    ErrorReporter.reportError(logger, authResult.value)
                    showSsoError(authResult.value)
                }
            }
        } catch (t: Exception) {
            // Unexpected failures are reported as a generic error with code 905.
            val error = UnknownError(t, 905, DialogContent.Error(errorCode = 905))
            logger.logException(t)
            showSsoError(error)
        }
    }

    private suspend fun processSsoValidation(
        token: String,
        validation: SsoValidation,
    ) {
        try {
            // Exchanges the SSO token for a v2 token. Exceptions thrown anywhere in
            // completeSsoLogin also land in this method's catch.
            when (val tokenResult = unauthenticatedV2Repository.unauthenticatedV2Manager.validateSsoLogin(token)) {
                is Either.Success -> completeSsoLogin(
                    locationId = validation.locationId,
                    v2Token = tokenResult.value,
                )

                is Either.Failure -> {
                    ErrorReporter.reportError(logger, tokenResult.value)
                    showSsoError(tokenResult.value)
                }
            }
        } catch (t: Exception) {
            // Unexpected failures are reported as a generic error with code 905.
            val error = UnknownError(t, 905, DialogContent.Error(errorCode = 905))
            logger.logException(t)
            showSsoError(error)
        }
    }

    private suspend fun proceedWithSsoSignUp(
        validation: SsoValidation,
    ) {
        // The location id is stored and tracked before the navigation event, so it is already set
        // when the sign-up effect is handled.
        locationRepository.update { copy(locationId = validation.locationId) }
        firebaseTracker.trackLocationId(locationId = validation.locationId)
        emitEvent(
            NavigateToSignUp(
                input = SignUpCoordinatorInput.SsoSignUp(ssoValidation = validation),
            ),
        )
    }

    private suspend fun completeSsoLogin(
        locationId: String,
        v2Token: String,
    ) {
        // The user id comes from the v2 token. The details that are fetched supply the id used to
        // load locations.
        val userId = authHandler.requireUserId(token = v2Token)
        when (val detailsResult = getAndPersistUserDetails.fetchUserDetails(userId)) {
            is Either.Success -> {
                when (val locationsResult = getUserLocations.loadLocations(detailsResult.value.userId, false)) {
                    is Either.Success -> {
                        with(locationsResult.value) {
                            if (isNotEmpty()) {
                                // Prefers the location whose id matches the one from validation,
                                // otherwise the first. For example, with ids [a, b], "b" picks b
                                // and "c" picks a.
                                val location = find { it.id == locationId } ?: first()
                                locationRepository.update {
                                    // this@with is the whole loaded list, which is stored
                                    // alongside the chosen location.
                                    copy(locationId = location.locationId, locationName = location.locationName, locations = this@with)
                                }
                            }
                        }

                        // The login event is tracked before the emptiness check, so it is sent
                        // even when an empty list ends in an error dialog.
                        mixpanelAPI.trackMap(
                            "log_in",
                            hashMapOf<String, Any>(
                                "sso" to true,
                            ),
                        )
                        // With no locations, there is nothing to log into, so the generic error is
                        // shown instead of navigating.
                        if (locationsResult.value.isEmpty()) {
                            showSsoError(null)
                        } else {
                            emitEvent(
                                NavigateToSignUp(SignUpCoordinatorInput.SsoLogin),
                            )
                        }
                    }

                    is Either.Failure -> {
                        showSsoError(locationsResult.value)
                    }
                }
            }

            is Either.Failure -> {
                showSsoError(detailsResult.value)
            }
        }
    }

    /**
     * A null error, or one with no dialog content, falls back to the generic 905 error dialog.
     */
    private suspend fun showSsoError(result: ApiError?) {
        authRepository.hasPendingWrite = false
        emitEvent(
            ShowErrorDialog(dialogContent = result?.dialogContent ?: DialogContent.Error(errorCode = 905)),
        )
    }

    override fun createStateHolder(): SsoDeepLinkCoordinatorStateHolder {
        return try {
            // If the input is missing or of another type, the cast throws and the holder gets
            // Uri.EMPTY. Uri.EMPTY has no path segments, so routeDeepLink shows the generic error.
            val input = input as SsoDeepLinkCoordinatorInput
            SsoDeepLinkCoordinatorStateHolder(uri = input.uri)
        } catch (e: Exception) {
            SsoDeepLinkCoordinatorStateHolder(uri = Uri.EMPTY)
        }
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // Returns the same fixed view state whatever the holder is.
        return CoordinatorViewState(true, false)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only a change to loading starts routing. Each such call launches a new coroutine in
        // viewModelScope on the injected dispatcher. Any exception that escapes routing becomes
        // the generic error dialog.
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
        // The cast relies on the holder having been made by createStateHolder.
        val uri = (getStateHolder() as SsoDeepLinkCoordinatorStateHolder).uri
        val pathSegments = uri.pathSegments
        // INITIAL_COUNT is 0, so this reads the first path segment as the route name. Unknown or
        // missing routes show the generic error.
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
         * Index of the path segment that names the route.
         */
        private const val INITIAL_COUNT = 0
    }
}
