/*
 * Event whose dialog content the fragment shows unchanged in a SimpleDialog.
 */
package com.alleria.wallet.card.impl.cardcontrols

import app.messaging.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : CardControlsEvent
