/*
 * Direct deposit view effect carrying one routing number string.
 */
package directdeposit

data class CopyRoutingNumbers(
    val routingNumber: String
) : DirectDepositAchCopyViewEffect
