package directdeposit

import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyOutput

/**
 * Wraps the output the ACH copy screen should send to its coordinator.
 */
data class SendOutput(
    val output: DirectDepositAchCopyOutput
) : DirectDepositAchCopyViewEffect
