package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementState

/**
 * Wraps the transfer agreement state output; it may be null.
 */
data class HandleValsaVexTransferAgreementOutput(val output: ValsaVexTransferAgreementState?) : CoordinatorAction
