/*
 * Login effect asking for an error dialog built from this content.
 */
package app.login

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : LoginEffect
