package permissions

import androidx.fragment.app.Fragment

/**
 * Checks and requests runtime permissions on behalf of a fragment.
 */
interface PermissionHandler {
    /** Binds the handler to [fragment]; must run before the fragment's onCreate. */
    fun attachFragment(fragment: Fragment)

    /** GRANTED when all are held, SHOW_RATIONALE when one needs a rationale, else asks for them. */
    suspend fun checkPermissions(permissions: Array<String>): PermissionStatus

    /** Asks the user for [permissions] and waits for the answer. */
    suspend fun requestPermissions(permissions: Array<String>): PermissionStatus

    fun checkPermissionStatus(permission: String): PermissionStatus

    fun isLocationGranted(): Boolean
}
