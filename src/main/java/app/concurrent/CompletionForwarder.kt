package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/**
 * The completion handler of Deferred.asListenableFuture (R.CallbackDispatcher kind 18): when the
 * deferred finishes, its outcome is handed to the future's completer. Kind 1 is the only kind the
 * code builds.
 */
class CompletionForwarder(
    val kind: Int,
    val completer: CallbackToFutureAdapter.Completer<Any?>,
    val deferred: Any,
) : (Throwable?) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when {
            // A cancelled deferred cancels the future; another failure fails it.
            cause is CancellationException -> completer.setCancelled()
            cause != null -> completer.setException(cause)
            else -> completer.set((deferred as Deferred<*>).getCompleted())
        }
    }
}
