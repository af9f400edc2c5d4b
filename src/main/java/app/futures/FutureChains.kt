package app.futures

import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** Passes a future's outcome on to a completer, handing on to CameraX's public Futures.propagate. */
object FutureChains {
    fun propagate(
        cancelInput: Boolean,
        future: ListenableFuture<Any?>,
        completer: CallbackToFutureAdapter.Completer<Any?>?,
        executor: Executor,
    ) {
        if (completer != null) Futures.propagate(future, completer)
    }
}
