package tracking

/** A messaging screen that can be visible. */
interface VisibleScreen

/** The conversation list screen. */
object ConversationListVisibleScreen : VisibleScreen

/** The messaging screens visible now (one shared instance for the process). */
object ConversationSession {
    val visibleScreens: MutableSet<VisibleScreen> = mutableSetOf()
}
