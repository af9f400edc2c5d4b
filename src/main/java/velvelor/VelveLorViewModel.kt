/*
 * Drives a web page shown in a conversation-extension sheet as a small state machine over
 * ConfirmationState values. Each state carries a history of visited urls (cardOptions), the
 * current url (selectedOption), size, theme and error text. handleAction swaps the state subtype:
 * OutputEffect marks a url as loading, Loaded marks it as loaded, and Back pops the history. Back
 * and Reload then call handleAction again with an OutputEffect. Dismissal goes out as a one-shot
 * event on eventFlow, and a loaded page is reported to analytics.
 */
package velvelor

import analytics.AnalyticsProcessor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import extension.ConversationExtensionSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messaging.MessagingTheme

internal class VelveLorViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val analyticsProcessor: AnalyticsProcessor,
) : ViewModel() {

  /**
   * Starts with empty history and empty error, with the url and size read from the saved-state
   * keys, each becoming an empty string when missing.
   */
  private val mutableState = MutableStateFlow<ConfirmationState>(
    ConfirmationViewModel(
      emptyList(),
      savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL") ?: "",
      savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE") ?: "",
      MessagingTheme.DEFAULT,
      "",
    ),
  )

  /**
   * Shared eagerly in viewModelScope and seeded with the current value, so it has a value before
   * any collector arrives.
   */
  val uiState: StateFlow<ConfirmationState> =
    mutableState.asStateFlow().stateIn(viewModelScope, SharingStarted.Eagerly, mutableState.value)

  /**
   * Has no replay, so a Dismiss emitted while nothing collects eventFlow is not kept.
   */
  private val events = MutableSharedFlow<EffectEvent>()

  val eventFlow: SharedFlow<EffectEvent> = events.asSharedFlow()

  fun handleAction(action: EffectAction) {
    when (action) {
      EffectAction.Back -> {
        // Go back to the previously visited url, or dismiss when there is none left
        val selectedOption = mutableState.value.cardOptions.lastOrNull()
        if (selectedOption != null) {
          val cardOptions = mutableState.value.cardOptions.dropLast(1)
          // The new state is a ConfirmationViewModel, not a DisconnectAccountState, so the
          // OutputEffect below does not push b onto the history again.
          mutableState.update { confirmationState ->
            ConfirmationViewModel(
              cardOptions,
              selectedOption,
              confirmationState.size,
              confirmationState.messagingTheme,
              confirmationState.error,
            )
          }
          // Moves the page into the loading state for the url just popped.
          handleAction(OutputEffect(selectedOption))
        } else {
          viewModelScope.launch { events.emit(EffectEvent.Dismiss) }
        }
      }

      is OutputEffect -> {
        mutableState.update { confirmationState ->
          val isSameUrl = confirmationState.selectedOption == action.url
          CardConfirmationState(
            // A loaded page is pushed onto the history when navigating to another url
            if (confirmationState is DisconnectAccountState && !isSameUrl) {
              confirmationState.cardOptions + confirmationState.selectedOption
            } else {
              confirmationState.cardOptions
            },
            action.url,
            confirmationState.size,
            confirmationState.messagingTheme,
            confirmationState.error,
          )
        }
      }

      is ConnectedAccountOutput -> {
        // Compared with uiState rather than mutableState; an equal theme leaves the state
        // untouched.
        if (action.messagingTheme != uiState.value.messagingTheme) {
          mutableState.update { confirmationState ->
            confirmationState.copyState(messagingTheme = action.messagingTheme)
          }
        }
      }

      // Reloads the current url; since it equals selectedOption, the history is left unchanged.
      EffectAction.Reload -> handleAction(OutputEffect(uiState.value.selectedOption))

      is SubmitResult -> {
        // A null error becomes an empty string, which is the same value the initial and retry
        // states use for no error.
        mutableState.update { confirmationState ->
          confirmationState.copyState(error = action.error ?: "")
        }
      }

      EffectAction.Retry -> {
        // Keeps the history and current url but clears the error.
        mutableState.update { confirmationState ->
          RetryState(
            confirmationState.cardOptions,
            confirmationState.selectedOption,
            confirmationState.size,
            confirmationState.messagingTheme,
            "",
          )
        }
      }

      EffectAction.Close -> viewModelScope.launch { events.emit(EffectEvent.Dismiss) }

      is ErrorAction -> handleAction(OutputEffect(action.url))

      // Marks the current page as loaded, which lets a later OutputEffect to another url push it
      // onto the history.
      EffectAction.Loaded -> {
        mutableState.update { confirmationState ->
          DisconnectAccountState(
            confirmationState.cardOptions,
            confirmationState.selectedOption,
            confirmationState.size,
            confirmationState.messagingTheme,
            confirmationState.error,
          )
        }
        // Size and source are read again from the saved state rather than from the current state.
        val size = savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE") ?: ""
        val source = savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SOURCE") ?: ""
        // Loads from a survey source are not reported to analytics.
        if (ConversationExtensionSource.from(source) != ConversationExtensionSource.SURVEY) {
          viewModelScope.launch { analyticsProcessor.onVelveLorLoaded(size) }
        }
      }
    }
  }
}
