package f4

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended OkHttp call with its response or failure, and cancels the call when the
 * waiting coroutine is cancelled. The shrunk build merged such callbacks into one class, told apart
 * by [kind]; the network client passes 1.
 */
class f_2(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>,
    private val kind: Int,
) : Callback, (Throwable?) -> Unit {
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure caused by cancelling the call needs no resume: the coroutine is already cancelled.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (_: Throwable) {
        }
    }
}
