package model

import app.model.ApiError
import com.alleria.androidextensions.api.util.DialogContent

/**
 * A call that never reached the server (unknown host, refused connection, timeout). It has no
 * HTTP status, so its response code is 0.
 */
class NoInternetError(
    override val dialogContent: DialogContent = DialogContent.NoInternet(),
) : ApiError {
    override val responseCode: Int = 0

    override fun equals(other: Any?): Boolean = other is NoInternetError && dialogContent == other.dialogContent

    override fun hashCode(): Int = dialogContent.hashCode()

    override fun toString(): String = "NoInternetError(dialogContent=$dialogContent)"
}
