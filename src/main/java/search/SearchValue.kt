package search

/** What the user typed into a list's search bar; empty when nothing is searched for. */
data class SearchValue(val query: String = "")
