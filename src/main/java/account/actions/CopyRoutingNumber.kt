/*
 * Carries a routing number string as a ConfirmationCompanion action value.
 */
package account.actions

data class CopyRoutingNumber(val routingNumber: String) : ConfirmationCompanion
