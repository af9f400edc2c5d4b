package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.annotation.StringRes

/** A message the connected accounts screen shows over its list (its snackbar). */
data class ConnectedAccountsNotice(@StringRes val textRes: Int)
