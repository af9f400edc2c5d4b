package app.support2

import app.logging.LoggerTagDelegate
import app.ui.actions.ExceptionAction

class SupportErrorLogger {

    private val logger by LoggerTagDelegate()

    suspend fun collectAndLogErrors() {
        // This handles one awaited action only. Only ExceptionAction is logged; anything else is
        // dropped.
        when (val action = ActionHandlerHolder.get().awaitAction()) {
            is ExceptionAction -> logger.logDefault(action.error)
            else -> {
                // NO-OP
            }
        }
    }
}
