/*
 * Card controls data holding the DialogContent as its only field.
 */
package com.alleria.wallet.core.impl.coordinator

import app.messaging.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : CardControlsData
