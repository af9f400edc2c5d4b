package app.conversation

/** A FragmentState as it stood at one moment (FragmentUtils.toSnapshot), kept with a support request. */
data class SnapshotState(
    val activity: String?,
    val fragmentStack: List<String>,
)
