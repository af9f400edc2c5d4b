/*
 * Savings event carrying the savings edit UI state, which may be null.
 */
package savings.coordinator

import com.alleria.wallet.savings.impl.edit.SavingsEditUiState

data class HandleSavingsEditOutput(val output: SavingsEditUiState?) : SavingsEvent
