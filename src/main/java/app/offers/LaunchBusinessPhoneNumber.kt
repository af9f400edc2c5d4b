/*
 * Effect carrying the business phone number as a plain string.
 */
package app.offers

data class LaunchBusinessPhoneNumber(
    val number: String,
) : Effect
