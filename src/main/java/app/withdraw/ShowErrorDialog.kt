/*
 * Wraps dialog content as an action that shows an error dialog.
 */
package app.withdraw

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : WithdrawActionHandler
