package com.alleria.wallet.valsavex.impl.transfer.confirmation

/**
 * Action that carries a whole ValsaVexTransferConfirmationUiState as its payload.
 */
internal data class SendOutput(
    val output: ValsaVexTransferConfirmationUiState,
) : ValsaVexTransferConfirmationAction
