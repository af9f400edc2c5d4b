package permissions

/** What a screen does with the outcome of PermissionHandler.checkPermissionsAndDoSomething. */
abstract class PermissionAction {
    /** Access is held. */
    abstract fun permissionGranted()

    /** Access was refused before: the screen explains why it is needed before asking again. */
    abstract fun permissionPreviouslyDenied()

    /** Access was refused. */
    abstract fun permissionPermanentlyDenied()
}
