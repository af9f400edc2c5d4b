/*
 * UpdatePhoneAction data class wrapping a SecurityCheckOutput that may be null.
 */
package app.coroutine

import com.alleria.securitycheck.api.SecurityCheckOutput

data class HandleSecurityCheckOutput(val output: SecurityCheckOutput?) : UpdatePhoneAction
