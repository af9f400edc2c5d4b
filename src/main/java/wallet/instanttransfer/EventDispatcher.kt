/*
 * Forwards link clicks from UI events to a URL callback. Every variant takes the same path: it
 * passes the clicked URL on and ignores any event that is not a LinkClickEvent.
 */
package wallet.instanttransfer

import app.ui.events.LinkClickEvent
import app.ui.events.UiEvent

class EventDispatcher(
    private val callback: (String) -> Unit,
    private val variant: Int
) {
    /**
     * Runs on the caller's thread and invokes the callback at most once per event.
     */
    fun dispatch(event: UiEvent) {
        when (variant) {
            0 -> {
                if (event is LinkClickEvent) callback.invoke(event.url)
            }
            1 -> {
                if (event is LinkClickEvent) callback?.invoke(event.url)
            }
            2 -> {
                if (event is LinkClickEvent) callback.invoke(event.url)
            }
            3 -> {
                if (event is LinkClickEvent) callback.invoke(event.url)
            }
            4 -> {
                if (event is LinkClickEvent) callback.invoke(event.url)
            }
            5 -> {
                if (event is LinkClickEvent) callback.invoke(event.url)
            }
            else -> {
                if (event is LinkClickEvent) callback.invoke(event.url)
            }
        }
    }
}
