package com.alleria.wallet.valsavex.impl.transfer.confirmation

/** What the user does on the transfer confirmation screen. */
sealed interface ValsaVexTransferConfirmationUiAction {
    /** The slide-to-transfer control was completed. */
    data object SubmitClicked : ValsaVexTransferConfirmationUiAction

    data object BackClicked : ValsaVexTransferConfirmationUiAction

    data object CloseClicked : ValsaVexTransferConfirmationUiAction
}

/** Puts the screen back as it was before a failed transfer: not loading, sliding content shown. */
data object ResetAction : ValsaVexTransferConfirmationUiAction
