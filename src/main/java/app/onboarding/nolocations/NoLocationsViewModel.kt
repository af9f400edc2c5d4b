package app.onboarding.nolocations

import app.account.OnboardingLocationsLoader
import app.coordinator.CoordinatorViewState
import app.errors.errorLogger
import app.logging.Logger
import app.logging.logError
import app.model.UnknownError
import app.signup.send.SendCodeDefaults
import app.ui3.ErrorReporter

import androidx.lifecycle.viewModelScope

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NoLocationsViewModel(
  private val authHandler: SendCodeDefaults,
  private val getUserLocations: OnboardingLocationsLoader,
  private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, CoordinatorViewState, Event>(0) {

  init {
    // Runs during construction, after the constructor properties above are assigned.
    initialize()
  }

  fun navigate(navigation: Navigation) {
    // Launched in viewModelScope, so a pending emission is cancelled when the view model is
    // cleared.
    viewModelScope.launch(dispatcher) {
      emitNavigation(navigation)
    }
  }

  private suspend fun loadLocations() {
    // Flag the view as busy while the locations load
    updateViewState { copy(isOverlayVisible = true) }

    val logger = Logger()
    // Every exception is caught here, so the overlay is always hidden when this returns.
    try {
      val userId = authHandler.getUserId()
      // Failures come back as Either.Failure; only thrown exceptions reach the catch block below.
      when (val userLocations = getUserLocations.load(userId, false, true)) {
        is Either.Success -> {
          if (userLocations.value.isEmpty()) {
            emitEvent(Event.DetailsAction)
          } else {
            emitEvent(Event.ErrorAction)
          }
        }
        is Either.Failure -> {
          ErrorReporter.reportError(errorLogger(logger), userLocations.value)
          emitEvent(ShowErrorDialog(userLocations.value.dialogContent))
        }
      }
    } catch (e: Exception) {
      // Unexpected exceptions use code 905 for both the dialog and the logged error.
      val dialogContent = DialogContent.Error(errorCode = 905)
      val error = UnknownError(e, 905, dialogContent)
      logError(errorLogger(logger), e)
      emitEvent(ShowErrorDialog(dialogContent))
      Either.failure(error)
    }

    // Loading has finished
    updateViewState { copy(isOverlayVisible = false) }
  }

  override fun onLoadingChanged(isLoading: Boolean) {
    // true starts a location load on the dispatcher; false navigates with DefaultNavigation
    // instead.
    if (isLoading) {
      viewModelScope.launch(dispatcher) {
        loadLocations()
      }
    } else {
      navigate(DefaultNavigation)
    }
  }

  override fun createStateHolder(): NoStateHolder {
    return NoStateHolder
  }

  override fun createViewState(h: NoStateHolder): CoordinatorViewState {
    return CoordinatorViewState()
  }

  companion object {

    const val INITIAL_VALUE = 0
  }
}
