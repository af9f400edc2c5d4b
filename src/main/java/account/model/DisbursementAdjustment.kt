/*
 * Holds one adjustment line: a text label and an integer amount.
 */
package account.model

data class DisbursementAdjustment(
  val label: String,
  val amount: Int,
)
