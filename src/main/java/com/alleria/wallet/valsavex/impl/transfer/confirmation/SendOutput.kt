package com.alleria.wallet.valsavex.impl.transfer.confirmation

/**
 * Action that carries a whole ValsaVexTransferConfirmationOutput as its payload.
 */
internal data class SendOutput(
    val output: ValsaVexTransferConfirmationOutput,
) : ValsaVexTransferConfirmationAction
