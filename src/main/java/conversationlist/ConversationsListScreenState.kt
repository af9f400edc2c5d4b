package conversationlist

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import sorting.SortType

/**
 * The conversation list as app.ui2.InputScreens' state helpers (withConversationsList,
 * withConversationsListAndState, withConversationsState) copy it: the entries, the load state,
 * whether the list is sorted and by what, and the index to scroll to. (ConversationListViewModel
 * keeps its own DefaultUiState.)
 */
data class ConversationsListScreenState(
    val conversationsList: ImmutableList<*> = persistentListOf<Any?>(),
    val state: ConversationsListState = ConversationsListState.LOADING,
    val isSorted: Boolean = false,
    val scrollToIndex: Int = 0,
    val selected: SortType = SortType.NONE,
)
