// Stand-in for the unserved Forage SDK (com.joinforage.forage.android): only what the app calls.
package com.joinforage.forage.android.core

import com.joinforage.forage.android.ui.ForagePINEditText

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
 * The SDK's entry point. The PIN goes from the PIN field straight to Forage's vault, which this
 * stand-in cannot reach: every call answers with the SDK's own "unavailable" failure.
 */
class ForageSDK {
    suspend fun checkBalance(params: CheckBalanceParams): ForageApiResponse<String> = unavailable()

    suspend fun capturePayment(params: CapturePaymentParams): ForageApiResponse<String> = unavailable()

    private fun unavailable() =
        ForageApiResponse.Failure(listOf(ForageError(503, "service_unavailable", "The Forage SDK is not available in this build")))
}
