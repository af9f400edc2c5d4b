package dispatch

import app.wallet.util.WalletSyncHelper
import http.ExecutorCallbackCall
import java.io.IOException
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a Retrofit result to [callback] on the callback executor, as Retrofit's
 * ExecutorCallbackCall does: kind 21 a response (a call cancelled meanwhile reports the
 * cancellation instead), kind 22 a failure. [owner]'s second field is the call.
 */
class DispatchRunnable(
    @JvmField val owner: WalletSyncHelper,
    @JvmField val callback: Callback<Any?>,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val call = owner.second as ExecutorCallbackCall
        when (kind) {
            21 -> if (call.isCanceled) {
                callback.onFailure(call, IOException("Canceled"))
            } else {
                callback.onResponse(call, value as Response<Any?>)
            }
            else -> callback.onFailure(call, value as Throwable)
        }
    }
}
