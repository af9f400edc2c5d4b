/*
 * Wraps a raw event JSON string as a CoreButtonUpdater action.
 */
package account.actions

data class HandlePostMessage(val eventJson: String) : CoreButtonUpdater
