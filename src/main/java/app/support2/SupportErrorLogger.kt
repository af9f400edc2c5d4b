package app.support2

import app.logging.LoggerTagDelegate
import app.logging.logDefault
import zendesk.android.Zendesk
import zendesk.android.ZendeskResult.Failure as ExceptionAction

class SupportErrorLogger {

    private val logger by LoggerTagDelegate()

    suspend fun collectAndLogErrors() {
        // Signs the user out of Zendesk messaging. Only a failure is logged; a success is dropped.
        when (val action = Zendesk.instance.logoutUser()) {
            is ExceptionAction -> logger.logDefault(action.error)
            else -> {
                // NO-OP
            }
        }
    }
}
