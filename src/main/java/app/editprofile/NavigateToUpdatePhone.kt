/*
 * Update event carrying the user's phone and an optional passcode.
 */
package app.editprofile

data class NavigateToUpdatePhone(val userPhone: String, val passcode: String?) : UpdateEvent
