/*
 * Effect that carries the Continue output, emitted only after a successful adjustment.
 */
package com.alleria.wallet.savings.impl.adjust

data class SendOutput(val output: SavingsConfirmationOutput) : ConfirmationEffect
