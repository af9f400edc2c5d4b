package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementOutput

/**
 * Wraps the transfer agreement state output; it may be null.
 */
data class HandleValsaVexTransferAgreementOutput(val output: ValsaVexTransferAgreementOutput?) : CoordinatorAction
