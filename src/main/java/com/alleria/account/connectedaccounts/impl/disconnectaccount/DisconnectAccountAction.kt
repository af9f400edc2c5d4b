package com.alleria.account.connectedaccounts.impl.disconnectaccount

/** What the user does in the disconnect account dialog. */
sealed interface DisconnectAccountAction

/** The dialog's disconnect button: the account of the input's flow type is disconnected. */
data object DisconnectConfirm : DisconnectAccountAction

/** The dialog's cancel button. */
data object DisconnectCancel : DisconnectAccountAction

/** The dialog's back (close) button. */
data object DisconnectBack : DisconnectAccountAction
