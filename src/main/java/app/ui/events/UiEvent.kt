package app.ui.events

/** An event a UI element sends to its screen (wallet.instanttransfer.EventDispatcher dispatches them). */
interface UiEvent

/** A tap on a link inside a text; [url] is the link's target. */
data class LinkClickEvent(val url: String) : UiEvent
