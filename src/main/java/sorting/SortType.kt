package sorting

/** The sort chosen for the conversations list (app.ui2.withConversationsListAndState resets it to NONE). */
enum class SortType {
    NONE,
}
