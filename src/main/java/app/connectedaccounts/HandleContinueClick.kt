/*
 * Dialog effect that carries the ValidPhoneNumber state for a continue click.
 */
package app.connectedaccounts

import app.codeinput.ValidPhoneNumber

data class HandleContinueClick(
    val phoneNumberState: ValidPhoneNumber,
) : DialogEffect
