/*
 * ApiError carrying a response code, error dialog content and an optional reasonCode string.
 */
package app.model

import com.alleria.androidextensions.api.util.DialogContent.Error

data class SpringError(
    override val responseCode: Int,
    override val dialogContent: Error,
    val reasonCode: String?
) : ApiError
