/*
 * Effect asking the screen to show an error dialog built from dialogContent.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.messaging.DialogContent

internal data class ShowErrorDialog(
    val dialogContent: DialogContent
) : ConnectedAccountsEffect
