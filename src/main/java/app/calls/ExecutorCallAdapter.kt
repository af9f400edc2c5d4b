/*
 * Routes the results of Retrofit's asynchronous calls through an executor. adapt returns the call
 * unchanged when no executor is given; otherwise it wraps it in ExecutorCallbackCall. That wrapper
 * changes only how enqueue delivers results and hands every other Call method straight to the
 * delegate.
 */
package app.calls

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * Adapts a plain Call<T>: callbacks run on [callbackExecutor], or on OkHttp's thread when it is
 * null (methods marked SkipCallbackExecutor). [kind] names the adapter for the factory that made it.
 */
class ExecutorCallAdapter(
    private val kind: Int,
    private val responseType: Type,
    private val callbackExecutor: Executor?,
) : CallAdapter<Any, Call<Any>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any>): Call<Any> =
        if (callbackExecutor == null) call else ExecutorCallbackCall(callbackExecutor, call)

    private class ExecutorCallbackCall(
        private val callbackExecutor: Executor,
        private val delegate: Call<Any>,
    ) : Call<Any> {
        override fun enqueue(callback: Callback<Any>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Both outcomes move to the executor before they reach the caller's callback.
                    // The callback receives the wrapper, not the delegate, so the caller sees the
                    // same Call object it enqueued.
                    callbackExecutor.execute {
                        // A call cancelled meanwhile reports the cancellation, not the response.
                        if (delegate.isCanceled) {
                            callback.onFailure(this@ExecutorCallbackCall, java.io.IOException("Canceled"))
                        } else {
                            callback.onResponse(this@ExecutorCallbackCall, response)
                        }
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callbackExecutor.execute { callback.onFailure(this@ExecutorCallbackCall, t) }
                }
            })
        }

        // A synchronous execute runs on the calling thread and never touches the executor.
        override fun execute(): Response<Any> = delegate.execute()

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        // The clone is wrapped again with the same executor, so a retried call keeps delivering
        // its callbacks there; returning delegate.clone() alone would drop that.
        override fun clone(): Call<Any> = ExecutorCallbackCall(callbackExecutor, delegate.clone())

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
