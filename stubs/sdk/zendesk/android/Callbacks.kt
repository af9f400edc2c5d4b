// Stand-in for the unserved Zendesk SDK (zendesk.android): only what the app calls.
package zendesk.android

/** Called with the ready instance when Zendesk.initialize succeeds. */
fun interface SuccessCallback<in T> {
    fun onSuccess(value: T)
}

/** Called with the reason when Zendesk.initialize fails. */
fun interface FailureCallback<in E> {
    fun onFailure(error: E)
}
