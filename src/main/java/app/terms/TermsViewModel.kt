package app.terms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.api.terms.TermsStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * View model of the terms screens; builds its state from the input (a TermsState) and tracks term
 * errors.
 */
class TermsViewModel(
  private val eventTracker: EventTracker,
  override val savedStateHandle: SavedStateHandle,
  private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

  init {
    initialize()
  }

  private val termsInput: TermsState
    get() = input as TermsState

  suspend fun trackErrorShown() {
    val holder = getStateHolder() as TermsStateHolder
    // Event name depends on the terms flow of the current state holder
    val eventName = when (holder.flow.ordinal) {
      0 -> "terms:account|term:error.show"
      1, 4 -> "terms:premier|term:error.show"
      2 -> "terms:essential|term:error.show"
      3 -> "terms:essentialToPremierUpgrade|term:error.show"
      5 -> "terms:backfill|term:error.show"
      else -> throw NoWhenBranchMatchedException()
    }
    val state = viewState.value
    // Only the inline state sends the event, tagged with the term name. In the standard state
    // nothing is tracked.
    if (state is InlineTermsState) {
      eventTracker.trackEvent(eventName, mapOf("term_name" to state.term.name))
    }
  }

  /** The screen's events; each runs in its own coroutine on the dispatcher. */
  fun handleAction(action: Any) {
    viewModelScope.launch(dispatcher) { process(action) }
  }

  private suspend fun process(action: Any) {
    when (action) {
      is HandleLinkClick -> emitEvent(LaunchUrl(action.url))
      TermsEvent.Accept -> emitEvent(SendOutput(TermsOutput.ContinueClicked))
      TermsEvent.Back -> emitEvent(SendOutput(TermsOutput.BackClicked))
      TermsEvent.Close -> emitEvent(SendOutput(TermsOutput.CloseClicked))
      // The page is shown once it has loaded; a failure shows the retry content instead.
      PageFinished -> updateInline { it.copy(isLoading = false, hasError = false) }
      PageLoadFailed -> {
        updateInline { it.copy(isLoading = false, hasError = true) }
        updateStateHolder { (it as TermsStateHolder).copy(isLoading = false, hasError = true) }
        trackErrorShown()
      }
      TermsEvent.Retry -> {
        updateInline { it.copy(isLoading = true, hasError = false) }
        updateStateHolder { (it as TermsStateHolder).copy(isLoading = true, hasError = false) }
      }
    }
  }

  /** Only a single (inline) term loads a page; the standard state has nothing to update. */
  private suspend fun updateInline(transform: (InlineTermsState) -> InlineTermsState) =
    updateViewState { state -> if (state is InlineTermsState) transform(state) else state }

  override fun createStateHolder(): StateHolder = with(termsInput) {
    TermsStateHolder(
      failure(),
      retryCount(),
      isLoading(),
      isDone(),
      true,
      false,
    )
  }

  /** An inline term starts loading its page. */
  override fun createViewState(stateHolder: StateHolder): ViewState =
    when (val content = termsInput.content()) {
      is InlineTermsState -> content.copy(isLoading = true)
      else -> content
    }
}
