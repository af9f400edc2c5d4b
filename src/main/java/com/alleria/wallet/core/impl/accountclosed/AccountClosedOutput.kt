/*
 * Result sent when the screen's button is pressed, carrying the driver-app installed flag.
 */
package com.alleria.wallet.core.impl.accountclosed

import kotlinx.parcelize.Parcelize

sealed interface AccountClosedOutput : AccountClosedEvent {

    @Parcelize
    data class ButtonClicked(val isUberDriverInstalled: Boolean) : AccountClosedOutput
}
