/*
 * Run a suspending action in the caller's coroutine and pass back any result.
 */
package app.deeplink

internal suspend fun invokeActionUnit(action: suspend () -> Unit) {
    action()
}

internal suspend fun invokeActionResult(action: suspend () -> Any): Any {
    return action()
}
