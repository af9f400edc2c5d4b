/*
 * Effect that asks the fragment to show dialogContent as an error dialog.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : DisconnectAccountEffect
