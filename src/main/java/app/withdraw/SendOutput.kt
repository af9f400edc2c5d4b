/*
 * Wraps a WithdrawConfirmationOutput as an action that sends it onward.
 */
package app.withdraw

import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput

internal data class SendOutput(val output: WithdrawConfirmationOutput) : WithdrawActionHandler
