/*
 * UpdatePhoneAction data class carrying a user id string; equality compares it.
 */
package app.coroutine

data class HandleUserDetailsAndSettings(val userId: String) : UpdatePhoneAction
