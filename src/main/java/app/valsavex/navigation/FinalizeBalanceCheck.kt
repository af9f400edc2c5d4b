/*
 * Coordinator action wrapping one BalanceCheckData; data class equality compares only that value.
 */
package app.valsavex.navigation

import com.alleria.models.api.valsavex.BalanceCheckData

data class FinalizeBalanceCheck(val balanceCheckData: BalanceCheckData) : CoordinatorAction
