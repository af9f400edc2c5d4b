package app.permission

/**
 * Asks for one runtime permission. The caller waiting for the answer sits in [pendingCallback];
 * the result callback (R.CallbackDispatcher kind 23) answers it with the grant and clears it, so
 * each request is answered at most once.
 */
open class PermissionLauncher {
    var pendingCallback: ((Boolean) -> Unit)? = null
}
