/*
 * Sign-up action that carries a location id as a string.
 */
package app.signup

data class UpdateWithLocationId(
    val locationId: String
) : SignUpAction
