/*
 * Wraps the payroll feature list and works out the direct-deposit-update flag once, when the
 * object is built.
 */
package account.model

data class PayrollSettings(
    val features: List<String>
) {
    val hasDirectDepositUpdate: Boolean = "DIRECT_DEPOSIT_UPDATE" in features
}
