package permission

/** The permission state of the permissions package, under the name these files import. */
typealias PermissionStatus = permissions.PermissionStatus
