/*
 * UpdatePhoneAction data class holding a phone number and a forResend flag.
 */
package app.coroutine

data class SendPhoneCode(val phoneNumber: String, val forResend: Boolean) : UpdatePhoneAction
