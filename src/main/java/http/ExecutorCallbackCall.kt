package http

import java.util.concurrent.Executor

/**
 * A Retrofit call whose callbacks run on [callbackExecutor] (the shape of Retrofit's
 * package-private DefaultCallAdapterFactory.ExecutorCallbackCall).
 */
interface ExecutorCallbackCall : retrofit2.Call<Any?> {
    val callbackExecutor: Executor
}
