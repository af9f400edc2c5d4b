/*
 * Savings event carrying a SavingsAdjustOutput from input, which may be null.
 */
package savings.coordinator

import com.alleria.wallet.savings.impl.adjust.SavingsAdjustOutput

data class HandleSavingsInputOutput(val output: SavingsAdjustOutput?) : SavingsEvent
