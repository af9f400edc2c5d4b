package entries

/** State of the load-more row at the end of the conversation list. */
enum class LoadState { NONE, LOADING, FAILED }

/** A row of the conversation list. */
sealed interface ListEntry

/** A conversation of the signed-in chat user, in the theme's colours. */
data class ConversationEntry(
    val conversationId: String,
    val primaryColor: Int,
    val onBackgroundColor: Int,
    val statusIndicatorBorderColor: Int,
    val statusIndicatorTextColor: Int,
    val statusIndicatorBackgroundColor: Int,
) : ListEntry

/** The load-more row ([loadState] LOADING or FAILED); tapping it retries a failed load. */
data class SystemEntry(
    val loadState: LoadState,
    val primaryColor: Int,
    val secondaryColor: Int,
) : ListEntry

/** One page of the conversation list: its [entries] and whether another page may follow. */
data class ConversationEntries(val entries: List<ListEntry>, val hasMore: Boolean)
