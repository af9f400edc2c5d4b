package app.coroutine

import app.securitycheck.SecurityCheckOutput

/**
 * The output may be null; equality and hashCode derive from it.
 */
data class HandleSecurityCheckOutput(val output: SecurityCheckOutput?) : UpdatePhoneAction
