package app.passcode3

import androidx.lifecycle.SavedStateHandle
import app.analytics2.EventTracker
import app.logging.LoggerTagDelegate
import app.logging.delegate.loggerFor
import app.logging.errors.logError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthLocationHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeStateHolder
import so.r_2

class PasscodeViewModel(
  private val unauthenticatedLocationRepository: PreAuthLocationHandler,
  private val analytics: EventTracker,
  private val dispatchers: r_2,
  override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<LocationPasscodeStateHolder, LocationPasscodeViewState, LocationPasscodeInput, PasscodeEvent>(savedStateHandle) {

  init {
    initialize()
  }

  override fun createStateHolder(): LocationPasscodeStateHolder {
    // The location id comes from the screen input. submitPasscode later reads it back from this
    // holder.
    return LocationPasscodeStateHolder(input.locationId)
  }

  override fun createViewState(stateHolder: LocationPasscodeStateHolder): LocationPasscodeViewState {
    // Starts idle. Loading is switched on only while a submit is in flight.
    return LocationPasscodeViewState(isLoading = false, showClose = input.showClose)
  }

  suspend fun submitPasscode(action: VerifyPasscode) {
    analytics.trackEvent("onboardingV2:employer|locationPasscode:submit")

    val locationId = getStateHolder().locationId

    suspend fun updateLoading(isLoading: Boolean) {
      updateViewState { LocationPasscodeViewState.withLoading(this, isLoading) }
    }

    // Every path below sets loading back to false before emitting its event, including the catch
    // block.
    updateLoading(true)

    val loggerTag = LoggerTagDelegate()
    // Any exception thrown while verifying or handling the result is reported as an unknown error (code 905)
    try {
      // Two separate outcomes are handled here: Failure means the call itself failed, while
      // Success can still carry a rejected passcode.
      when (val result = unauthenticatedLocationRepository.locationManager.verifyPasscode(locationId, action.passcode)) {
        is Success -> {
          updateLoading(false)
          val success = result.value

          // False means the passcode was wrong, not that the request failed. It shows the
          // incorrect_passcode message instead of the error's own dialog.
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
        is Failure -> {
          loggerFor(loggerTag).logError(result.error)
          updateLoading(false)
          // Uses the dialog content supplied by the failure rather than a fixed message.
          emitEvent(ErrorDialogShown(result.error.dialogContent))
        }
      }
    } catch (e: Exception) {
      val failure = UnknownError(e, 905, DialogContent.Error(code = 905))
      loggerFor(loggerTag).error(e)
      updateLoading(false)
      emitEvent(ErrorDialogShown(failure.dialogContent))
    }
  }
}
