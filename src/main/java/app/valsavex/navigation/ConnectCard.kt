/*
 * Immutable coordinator action that carries one card number as a plain string.
 */
package app.valsavex.navigation

data class ConnectCard(val cardNumber: String) : CoordinatorAction
