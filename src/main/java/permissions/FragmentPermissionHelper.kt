/*
 * Turns fragment runtime-permission requests into suspending calls. attachFragment must come
 * first, because it registers the helper as a lifecycle observer. Then onCreate registers a
 * multiple-permission launcher whose callback emits into a shared flow, and onDestroy unregisters
 * it. checkPermissions returns at once when every permission is granted or a rationale is due.
 * Otherwise requestPermissions launches the request and suspends for the next emitted result,
 * turning a denial into SHOW_RATIONALE or DENIED.
 */
package permissions

import permissions.PermissionHandler
import permissions.PermissionStatus
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FragmentPermissionHelper(private val scope: CoroutineScope) : PermissionHandler, DefaultLifecycleObserver {

    /**
     * Any check or request made before attachFragment throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: Fragment
    /**
     * Assigned only in onCreate, so requestPermissions called before the fragment reaches
     * ON_CREATE throws.
     */
    private lateinit var permissionResultLauncher: ActivityResultLauncher<Array<String>>
    // Emits whether every permission of the last request was granted
    private val resultDeferred = MutableSharedFlow<Boolean>()

    override fun attachFragment(fragment: Fragment) {
        this.fragment = fragment
        fragment.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registration must happen before the fragment is started, which is why it runs in
        // onCreate rather than at request time.
        permissionResultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions -> scope.launch { resultDeferred.emit(permissions.values.all { it }) } }
    }

    override fun onDestroy(owner: LifecycleOwner) { permissionResultLauncher.unregister() }

    override suspend fun checkPermissions(permissions: Array<String>): PermissionStatus {
        // Without the isNotEmpty guard an empty array would count as all granted; with it, an
        // empty array falls through to a request.
        val allGranted = permissions.isNotEmpty() && permissions.all {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) return PermissionStatus.GRANTED

        // A single permission that needs a rationale is enough to return SHOW_RATIONALE without
        // launching any request.
        val shouldShowRationale = permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
        return if (shouldShowRationale) {
            PermissionStatus.SHOW_RATIONALE
        } else {
            requestPermissions(permissions)
        }
    }

    override suspend fun requestPermissions(permissions: Array<String>): PermissionStatus {
        permissionResultLauncher.launch(permissions)
        // first() suspends until the next emission and then stops collecting, so each call
        // consumes exactly one result.
        return if (resultDeferred.first()) PermissionStatus.GRANTED
            else when {
            permissions.any { fragment.shouldShowRequestPermissionRationale(it) } -> PermissionStatus.SHOW_RATIONALE
            else -> PermissionStatus.DENIED }
    }

    /**
     * Granted takes precedence over rationale; anything else is reported as DENIED.
     */
    override fun checkPermissionStatus(permission: String) =
        when {
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) ==
                    PackageManager.PERMISSION_GRANTED -> PermissionStatus.GRANTED
            fragment.shouldShowRequestPermissionRationale(permission)  -> PermissionStatus.SHOW_RATIONALE
            else -> PermissionStatus.DENIED
        }

    /**
     * Only fine location is checked; coarse location alone counts as not granted.
     */
    override fun isLocationGranted() = checkPermissionStatus(android.Manifest.permission.ACCESS_FINE_LOCATION) == PermissionStatus.GRANTED

    // The launcher's result as an entry for R.CallbackDispatcher kind 5: the same emit as the registered callback.
    fun onPermissionsResult(permissions: Map<*, *>) { scope.launch { resultDeferred.emit(permissions.values.all { it == true }) } }
}
