/*
 * Direct deposit view effect carrying one account number string.
 */
package directdeposit

data class CopyAccountNumbers(
    val accountNumber: String
) : DirectDepositAchCopyViewEffect
