/*
 * Savings event carrying an AdjustOutput from confirmation, which may be null.
 */
package savings.coordinator

import com.alleria.wallet.savings.impl.adjust.AdjustOutput

data class HandleSavingsConfirmationOutput(val output: AdjustOutput?) : SavingsEvent
