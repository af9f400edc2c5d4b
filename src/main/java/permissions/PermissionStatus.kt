package permissions

/** The state of a runtime permission. */
enum class PermissionStatus {
    GRANTED,
    DENIED,
    SHOW_RATIONALE,
}
