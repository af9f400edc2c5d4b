/*
 * Navigation value that carries the DialogContent for an error dialog.
 */
package com.alleria.wallet.core.impl.main

import app.messaging.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : WalletMainNavigation
