/*
 * Action carrying the content for an error dialog; the navigation handler leaves it unhandled.
 */
package account.updateaddress.viewmodel

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent : DialogContent) : AddressEntryAction
