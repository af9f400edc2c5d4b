/*
 * Intent carrying the chosen upsell output; toString labels it SendOutput, not the class name.
 */
package wallet.instanttransfer

import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput as Output

data class SendOutputIntent(val output: Output) : Intent2 {
    override fun toString(): String = "SendOutput(output=$output)"
}
