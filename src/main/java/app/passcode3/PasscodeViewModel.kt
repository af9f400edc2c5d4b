/*
 * Runs a location passcode screen: it builds its state holder and view state from the screen
 * input, maps user actions to one-off events, and checks submitted passcodes through the pre-auth
 * location handler. A submit turns the loading flag on. Every outcome then clears it and emits one
 * event: PasscodeVerified on a match, otherwise ErrorDialogShown.
 */
package app.passcode3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.model.ApiError
import app.model.UnknownError
import app.ui3.reportError
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.preauth.PreAuthLocationHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeStateHolder

class PasscodeViewModel(
  private val unauthenticatedLocationRepository: PreAuthLocationHandler,
  private val analytics: EventTracker,
  private val dispatchers: CoroutineDispatcher,
  override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

  init {
    initialize()
  }

  /**
   * Casts the base input on every read, so the screen must be opened with a LocationPasscodeInput
   * or this throws ClassCastException.
   */
  private val screenInput: LocationPasscodeInput
    get() = input as LocationPasscodeInput

  override fun createStateHolder(): StateHolder {
    // The location ID is copied into the state holder here, and submitPasscode reads it back from
    // there rather than from the input.
    return LocationPasscodeStateHolder(screenInput.locationId)
  }

  override fun createViewState(stateHolder: StateHolder): ViewState {
    // Starts with loading off and takes the close button's visibility from the input.
    return LocationPasscodeViewState(false, screenInput.showClose)
  }

  /** The screen's actions; each runs in its own coroutine on the dispatcher. */
  fun handleAction(action: PasscodeAction) {
    viewModelScope.launch(dispatchers) {
      when (action) {
        is VerifyPasscode -> submitPasscode(action)
        PasscodeAction.Back -> emitEvent(BackClickedEffect)
        PasscodeAction.Close -> emitEvent(CloseClickedEffect)
        PasscodeAction.ContactSupport -> emitEvent(ContactSupportEffect)
      }
    }
  }

  suspend fun submitPasscode(action: VerifyPasscode) {
    analytics.trackEvent("onboardingV2:employer|locationPasscode:submit")

    val locationId = (getStateHolder() as LocationPasscodeStateHolder).locationId

    suspend fun updateLoading(isLoading: Boolean) {
      // Rebuilds the view state with only the loading flag changed; the cast assumes the state
      // created in createViewState.
      updateViewState { LocationPasscodeViewState.withLoading(it as LocationPasscodeViewState, isLoading) }
    }

    // Set before the try, so an exception here propagates instead of becoming an error dialog.
    updateLoading(true)

    val logger by LoggerTagDelegate()
    // Any exception thrown while verifying or handling the result is reported as an unknown error (code 905)
    try {
      when (val result = unauthenticatedLocationRepository.verifyPasscode(locationId, action.passcode)) {
        is Either.Success -> {
          updateLoading(false)
          val success = result.value

          // The call itself succeeded. The Boolean says whether the passcode matched, and a
          // mismatch shows a fixed incorrect-passcode message rather than server content.
          if (success) {
            analytics.trackEvent("onboardingV2:employer|locationPasscode:submit.success")
            emitEvent(PasscodeVerified(locationId))
          } else {
            analytics.trackEvent("onboardingV2:employer|locationPasscode:submit.fail")
            emitEvent(
              ErrorDialogShown(
                DialogContent.Error(message = StringOrResValue.ResValue(R.string.incorrect_passcode))
              )
            )
          }
        }
        is Either.Failure -> {
          // Reported before loading is cleared; the dialog reuses the content carried by the API
          // error.
          reportError(logger, result.value)
          updateLoading(false)
          emitEvent(ErrorDialogShown(result.value.dialogContent))
        }
      }
    } catch (e: Exception) {
      // Exceptions from emitEvent or trackEvent inside the try also land here, so loading may be
      // cleared a second time.
      val failure = UnknownError(e, 905, DialogContent.Error(code = 905))
      logger.logException(e)
      updateLoading(false)
      emitEvent(ErrorDialogShown(failure.dialogContent))
    }
  }
}
