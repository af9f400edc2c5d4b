package config

/**
 * The build the app runs as: its application id, version name and whether it is a debug build.
 * Alpha builds are the ones whose application id ends in ".alpha".
 */
data class BranchBuildConfig(
    val applicationId: String,
    val version: String,
    val isDebug: Boolean,
) {
    val isAlpha: Boolean
        get() = applicationId.endsWith(".alpha")
}
