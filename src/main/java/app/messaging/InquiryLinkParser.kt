@file:JvmName("InquiryLinkParser")

package app.messaging

import android.net.Uri
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.logging.logError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Parses an inquiry link and hands the result to one of the callbacks.
 *
 * @param message The link text potentially containing inquiry query parameters
 * @param onComplete Called with the inquiry id when the link carries both an inquiry id and a status
 * @param onStatusUpdate Called when the link lacks the inquiry id or the status
 */
suspend fun parseInquiryUrl(
    message: String?,
    onComplete: suspend (String) -> Unit,
    onStatusUpdate: suspend () -> Unit
) {
    val logger: Logger2 by LoggerTagDelegate()
    // A null message invokes neither callback.
    if (message == null) return

    // Exceptions thrown by the callbacks, other than cancellation, are also caught and logged
    // here, so none reach the caller.
    try {
        val uri = Uri.parse(message)
        // Keys come from a set, and getQueryParameter returns the decoded first value, so a
        // repeated parameter keeps its first occurrence.
        val params = buildMap {
            uri.queryParameterNames.forEach { key ->
                uri.getQueryParameter(key)?.let { value ->
                    put(key, value)
                }
            }
        }

        val inquiryId = params["persona-inquiry-id"]
        val status = params["status"]

        when {
            // An empty value such as status= still counts as present.
            inquiryId != null && status != null -> {
                // Inquiry id and status present
                onComplete(inquiryId)
            }
            else -> {
                // Id or status missing
                onStatusUpdate()
            }
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Log parsing and callback errors
        logger.logError(e)
    }
}
