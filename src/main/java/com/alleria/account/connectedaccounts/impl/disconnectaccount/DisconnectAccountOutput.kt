package com.alleria.account.connectedaccounts.impl.disconnectaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Destination output parameters for discoonect account dialog
 */
sealed interface DisconnectAccountOutput : app.coordinator.ViewStateParcelable {

    /**
     * Navigate back
     */
    @Parcelize
    data object BackClicked : DisconnectAccountOutput

    /**
     * Navigate back and show disconnected toast acknowledgement to user
     */
    @Parcelize
    data class ShowDisconnectedToast(val flowType: DisconnectFlowType) : DisconnectAccountOutput
}
