/*
 * View action carrying one raw JSON message posted by the widget.
 */
package app.setpin

data class HandlePostMessage(val eventJson: String) : ViewAction
