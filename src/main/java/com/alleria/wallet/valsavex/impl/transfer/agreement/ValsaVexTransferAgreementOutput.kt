package com.alleria.wallet.valsavex.impl.transfer.agreement

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * What the transfer agreement screen hands back to its coordinator.
 */
sealed interface ValsaVexTransferAgreementOutput : ViewStateParcelable {

    @Parcelize
    data object BackClicked : ValsaVexTransferAgreementOutput

    @Parcelize
    data object CloseClicked : ValsaVexTransferAgreementOutput

    @Parcelize
    data object ContinueClicked : ValsaVexTransferAgreementOutput
}
