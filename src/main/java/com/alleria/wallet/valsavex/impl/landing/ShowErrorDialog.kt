/*
 * A landing action that carries the content for an error dialog.
 */
package com.alleria.wallet.valsavex.impl.landing

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : LandingAction
