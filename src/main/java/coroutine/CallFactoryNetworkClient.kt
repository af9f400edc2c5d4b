/*
 * Wraps a Call.Factory as a value that is compared, hashed and printed by that factory alone, and
 * adds a suspending extension that runs one HTTP call. The extension passes requestContext through
 * p6_2.b to get the request and enqueues the call. It then suspends until the callback resumes the
 * coroutine, hands the converted response to map and closes the response.
 */
package coroutine

import okhttp3.Call
import okhttp3.OkHttpClient as E_2
import okhttp3.Response as L_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import f4.f_2
import kotlinx.coroutines.suspendCancellableCoroutine
import http.NetworkRequest as p_2
import http.NetworkResponse as q_2
import http.OkHttpConversions as p6_2

class CallFactoryNetworkClient(
    val callFactory: Call.Factory,
) {
    companion object {
        /**
         * Sends [requestContext] through this call factory and passes the response to [map],
         * closing the response afterwards.
         */
        @JvmStatic
        suspend fun <T> Call.Factory.a(
            requestContext: p_2,
            map: suspend (q_2) -> T,
        ): T {
            val request = p6_2.b(requestContext)
            // The receiver must be an OkHttpClient; any other Call.Factory throws
            // ClassCastException here.
            val call = (this as E_2).newCall(request)

            val response =
                suspendCancellableCoroutine<L_2> { continuation ->
                    val callback = f_2(call, continuation, 1)
                    FirebasePerfOkHttpClient.enqueue(call, callback)
                    continuation.invokeOnCancellation(callback)
                }

            // use closes the response even if map throws.
            return response.use { map(p6_2.a(response)) }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is CallFactoryNetworkClient &&
            (callFactory == other.callFactory)

    override fun hashCode(): Int = callFactory.hashCode()

    override fun toString(): String = "CallFactoryNetworkClient(callFactory=" + callFactory + ")"
}
