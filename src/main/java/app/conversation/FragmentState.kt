package app.conversation

/**
 * The screens the user is on: the activity on top and the fragment stack shown in it (class names,
 * bottom first). Support chat reads it to tell the agent where the user came from.
 */
data class FragmentState(
    val activity: String?,
    val fragmentStack: List<String>,
)
