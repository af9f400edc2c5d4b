// Stand-in for the unserved Forage SDK (com.joinforage.forage.android): only what the app calls.
package com.joinforage.forage.android.core

import com.joinforage.forage.android.ui.ForagePINEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** An error the Forage API reports: its HTTP status, its code (e.g. "ebt_error_55") and text. */
data class ForageError(val httpStatusCode: Int, val code: String, val message: String)

/** The answer of a Forage call: the response body (JSON) or the errors. */
sealed class ForageApiResponse<out T> {
    data class Success<T>(val data: T) : ForageApiResponse<T>()
    data class Failure(val errors: List<ForageError>) : ForageApiResponse<Nothing>()
}

data class CheckBalanceParams(val foragePinEditText: ForagePINEditText, val paymentMethodRef: String)

data class CapturePaymentParams(val foragePinEditText: ForagePINEditText, val paymentRef: String)

/**
 * The SDK's entry point. The PIN goes from the PIN field straight to Forage's API (the app's base-URL setting,
 * app.config.ApiBaseUrl, decides where that is): POST payment_methods/{ref}/balance/ answers the card's balances
 * ({"cash": "12.34", "snap": "0.00"}), POST payments/{ref}/capture/ captures a payment. A Forage error answer
 * ({"errors": [{"code", "message"}]}) or an unreachable API is a Failure.
 */
class ForageSDK(private val apiUrl: String = app.config.ApiBaseUrl.resolve(API_URL)) {
    suspend fun checkBalance(params: CheckBalanceParams): ForageApiResponse<String> =
        post("payment_methods/${params.paymentMethodRef}/balance/", params.foragePinEditText)

    suspend fun capturePayment(params: CapturePaymentParams): ForageApiResponse<String> =
        post("payments/${params.paymentRef}/capture/", params.foragePinEditText)

    private suspend fun post(path: String, pin: ForagePINEditText): ForageApiResponse<String> {
        val body = JSONObject().put("pin", pin.text?.toString().orEmpty()).toString()
        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(apiUrl.trimEnd('/') + "/" + path)
                    .post(body.toRequestBody("application/json".toMediaType())).build()
                http.newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    if (response.isSuccessful) {
                        ForageApiResponse.Success(text)
                    } else {
                        val errors = JSONObject(text.ifEmpty { "{}" }).optJSONArray("errors")
                        val list = (0 until (errors?.length() ?: 0)).map { i ->
                            val e = errors!!.getJSONObject(i)
                            ForageError(response.code, e.optString("code"), e.optString("message"))
                        }
                        ForageApiResponse.Failure(list.ifEmpty { listOf(ForageError(response.code, "unknown_server_error", text)) })
                    }
                }
            } catch (e: Exception) {
                ForageApiResponse.Failure(listOf(ForageError(503, "service_unavailable", e.message.orEmpty())))
            }
        }
    }

    private companion object {
        const val API_URL = "https://api.joinforage.app/api/"
        val http = OkHttpClient()
    }
}
