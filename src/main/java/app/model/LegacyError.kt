/*
 * ApiError carrying a response code, error dialog content and an optional phoneLastFour string.
 */
package app.model

import com.alleria.androidextensions.api.util.DialogContent.Error

data class LegacyError(
    override val responseCode: Int,
    override val dialogContent: Error,
    val phoneLastFour: String?
): ApiError
