/*
 * Action event carrying a phone number as a plain, unparsed string.
 */
package app.offers

data class HandlePhoneRowClick(
    val number: String,
) : ActionEvent
