package app.model

import com.alleria.androidextensions.api.util.DialogContent

/**
 * A failed API call: the HTTP (or app) response code and the dialog that tells the user about it.
 */
interface ApiError {
    val responseCode: Int
    val dialogContent: DialogContent
}
