/*
 * Asks the screen to show an error dialog built from dialogContent.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent,
) : ViewEffect
