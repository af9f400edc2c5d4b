package app.errors

import app.messaging.DialogContent
import app.model.ApiError

/**
 * The dialog shown when sending a log-in code failed: the dialog the failed call carries.
 */
fun ApiError.toLogInCodeDialogContent(): DialogContent = dialogContent
