// Stand-in for the unserved Zendesk SDK (zendesk.android): only what the app calls.
package zendesk.android

/** The outcome of a Zendesk call: a value, or the error that stopped it. */
sealed class ZendeskResult<out T, out E : Throwable> {
    data class Success<out T>(val value: T) : ZendeskResult<T, Nothing>()
    data class Failure<out E : Throwable>(val error: E) : ZendeskResult<Nothing, E>()
}
