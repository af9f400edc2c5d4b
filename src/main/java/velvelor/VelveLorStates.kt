package velvelor

import messaging.MessagingTheme

/**
 * The state of the conversation extension's page (VelveLorViewModel): the history of visited urls
 * ([cardOptions], Back pops it), the url shown ([selectedOption]), the sheet size, the messaging
 * theme and the last loading error ("" when none). The kind tells where the page is.
 */
internal sealed interface ConfirmationState {
    val cardOptions: List<String>
    val selectedOption: String
    val size: String
    val messagingTheme: MessagingTheme
    val error: String

    /** The same kind of state with another theme or error. */
    fun copyState(messagingTheme: MessagingTheme = this.messagingTheme, error: String = this.error): ConfirmationState =
        when (this) {
            is ConfirmationViewModel -> copy(messagingTheme = messagingTheme, error = error)
            is CardConfirmationState -> copy(messagingTheme = messagingTheme, error = error)
            is DisconnectAccountState -> copy(messagingTheme = messagingTheme, error = error)
            is RetryState -> copy(messagingTheme = messagingTheme, error = error)
        }
}

/** The first state, before any url is loaded. */
internal data class ConfirmationViewModel(
    override val cardOptions: List<String>,
    override val selectedOption: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val error: String,
) : ConfirmationState

/** [selectedOption] is loading. */
internal data class CardConfirmationState(
    override val cardOptions: List<String>,
    override val selectedOption: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val error: String,
) : ConfirmationState

/** [selectedOption] has loaded; the next navigation pushes it onto the history. */
internal data class DisconnectAccountState(
    override val cardOptions: List<String>,
    override val selectedOption: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val error: String,
) : ConfirmationState

/** Loading again after an error (the error cleared). */
internal data class RetryState(
    override val cardOptions: List<String>,
    override val selectedOption: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val error: String,
) : ConfirmationState

/** What the page's view asks of VelveLorViewModel.handleAction. */
internal sealed interface EffectAction {
    /** Back: the previous url, or dismiss when there is none. */
    data object Back : EffectAction

    /** Loads the current url again. */
    data object Reload : EffectAction

    /** Retries after an error. */
    data object Retry : EffectAction

    /** Closes the sheet. */
    data object Close : EffectAction

    /** The page has finished loading. */
    data object Loaded : EffectAction
}

/** Loads [url]. */
internal data class OutputEffect(val url: String) : EffectAction

/** The messaging theme changed. */
internal data class ConnectedAccountOutput(val messagingTheme: MessagingTheme) : EffectAction

/** The page failed to load with [error] (null: no text). */
internal data class SubmitResult(val error: String?) : EffectAction

/** The page navigates to [url]. */
internal data class ErrorAction(val url: String) : EffectAction

/** One-off events of VelveLorViewModel. */
internal sealed interface EffectEvent {
    /** Dismisses the sheet. */
    data object Dismiss : EffectEvent
}
