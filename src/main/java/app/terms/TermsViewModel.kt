package app.terms

import androidx.lifecycle.SavedStateHandle
import app.analytics2.EventTracker
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.terms.TermsStateHolder

/**
 * View model of the terms screens; builds its state from the route and tracks term errors.
 */
class TermsViewModel(
  private val eventTracker: EventTracker,
  override val savedStateHandle: SavedStateHandle,
  private val termsProvider: TermsStateProvider,
) : BaseViewModel<TermsStateHolder, TermsContent>(savedStateHandle) {

  init {
    initialize()
  }

  suspend fun trackErrorShown() {
    val holder = awaitStateHolder()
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

  override fun createStateHolder(): TermsStateHolder {
    // This throws ClassCastException if the route is not a TermsRoute.
    val termsRoute = route as TermsRoute
    return TermsStateHolder(
      termsRoute.flow,
      termsRoute.terms,
      termsRoute.showBack,
      termsRoute.showClose,
      true,
      false,
    )
  }

  override fun createViewState(holder: TermsStateHolder): TermsContent =
    (route as TermsRoute).initialViewState()
}
