/*
 * Wraps a Throwable as an ApiError whose equality and hash use the throwable's class only, along
 * with the response code and dialog content.
 */
package app.model

import app.messaging.DialogContent

class UnknownError(
    val error: Throwable,
    override val responseCode: Int,
    override val dialogContent: DialogContent
) : ApiError {
    /**
     * IOException("a") and IOException("b") with code 500 and equal dialogs compare equal, since
     * messages are ignored.
     */
    override fun equals(other: Any?): Boolean =
        other is UnknownError && this.responseCode == other.responseCode
                && this.dialogContent == other.dialogContent && this.error.javaClass == other.error.javaClass

    // Matches equals: the error only counts by its class.
    override fun hashCode(): Int {
        var result = responseCode
        result = 31 * result + dialogContent.hashCode()
        return 31 * result + error.javaClass.hashCode()
    }

    override fun toString(): String {
        return "UnknownError(error=$error, responseCode=$responseCode, dialogContent=$dialogContent)"
    }
}
