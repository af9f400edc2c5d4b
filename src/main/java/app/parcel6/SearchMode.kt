package app.parcel6

/** How the user reached a Kard offer, appended to its logo address; [value] is its query value. */
enum class SearchMode(val value: String) {
    BROWSE("browse"),
}
