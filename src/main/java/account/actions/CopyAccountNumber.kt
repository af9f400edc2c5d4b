/*
 * Carries an account number string as a ConfirmationCompanion action value.
 */
package account.actions

data class CopyAccountNumber(val accountNumber: String) : ConfirmationCompanion
