/*
 * Event whose dialog content the fragment shows as an error dialog.
 */
package com.alleria.wallet.savings.impl.autocontributions

import app.messaging.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : AutoContributionsEvent
