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

    /**
     * Checks location access (asking for it when it is neither held nor due a rationale) and calls
     * [action]: granted, previously denied (a rationale is due) or denied.
     */
    suspend fun checkPermissionsAndDoSomething(action: PermissionAction) {
        when (checkPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION))) {
            PermissionStatus.GRANTED -> action.permissionGranted()
            PermissionStatus.SHOW_RATIONALE -> action.permissionPreviouslyDenied()
            else -> action.permissionPermanentlyDenied()
        }
    }
}
