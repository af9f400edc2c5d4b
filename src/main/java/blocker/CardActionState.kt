package blocker

import app.coordinator.ViewEffect

/**
 * The effects the rewards blocker view model emits: an output for the caller ([SendOutput]) or an
 * error to show ([LogTabError]).
 */
internal sealed interface CardActionState : ViewEffect
