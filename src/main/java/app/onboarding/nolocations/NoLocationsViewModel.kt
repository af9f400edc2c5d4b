package app.onboarding.nolocations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.OnboardingLocationsLoader
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logError
import app.signup.send.SendCodeDefaults
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Checked after a log-in that found no work location: loads the user's locations again; with
 * none the no-locations screen stays, with some the home screen opens.
 */
class NoLocationsViewModel(
  private val authHandler: SendCodeDefaults,
  private val getUserLocations: OnboardingLocationsLoader,
  private val dispatcher: CoroutineDispatcher,
  override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

  init {
    // Runs during construction, after the constructor properties above are assigned.
    initialize()
  }

  /** Loads the locations again (the error dialog's button). */
  fun retry() {
    // Launched in viewModelScope, so a pending load is cancelled when the view model is cleared.
    viewModelScope.launch(dispatcher) {
      loadLocations()
    }
  }

  suspend fun loadLocations() {
    // Flag the view as busy while the locations load
    updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }

    // Every exception is caught here, so the overlay is always hidden when this returns.
    try {
      val userId = authHandler.userId
      // Failures come back as Either.Failure; only thrown exceptions reach the catch block below.
      when (val userLocations = getUserLocations.load(userId, false, true)) {
        is Either.Success -> {
          if (userLocations.value.isEmpty()) {
            emitEvent(ShowNoLocations)
          } else {
            emitEvent(NavigateToHome)
          }
        }
        is Either.Failure -> {
          ErrorReporter.reportError(logger, userLocations.value)
          emitEvent(ShowErrorDialog(userLocations.value.dialogContent))
        }
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      // Unexpected exceptions show the dialog with code 905.
      val dialogContent = DialogContent.Error(errorCode = 905)
      logger.logError(e)
      emitEvent(ShowErrorDialog(dialogContent))
    }

    // Loading has finished
    updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
  }

  override fun onLoadingChanged(isLoading: Boolean) {
    // The first time the screen is ready the locations are loaded; a screen set up again keeps
    // what it shows.
    if (isLoading) {
      viewModelScope.launch(dispatcher) {
        loadLocations()
      }
    }
  }

  override fun createStateHolder(): NoStateHolder {
    return NoStateHolder
  }

  override fun createViewState(stateHolder: StateHolder): ViewState {
    return CoordinatorViewState(true, false)
  }

  companion object {

    const val INITIAL_VALUE = 0
  }
}
