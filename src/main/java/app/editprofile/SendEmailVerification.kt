/*
 * Coordinator output carrying the email address a verification targets.
 */
package app.editprofile

data class SendEmailVerification(val emailAddress: String) : CoordinatorOutput
