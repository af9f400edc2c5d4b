/*
 * Update event that carries the email address for a verification-sent notice.
 */
package app.editprofile

data class ShowEmailVerificationSent(val emailAddress: String) : UpdateEvent
