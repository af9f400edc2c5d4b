package events

/**
 * A loading result handed to a callback (app.ui.dispatch3.SwitchAction kind 1): the callback gets
 * [payload] only once [state] is loading.LoadedState.
 */
interface LogEvent {
    val state: Any?
    val payload: Any?
}
