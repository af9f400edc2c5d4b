/*
 * A bottom row holding the page position and optional next, back and close callbacks.
 */
package app.tooltip

data class Paginated(
    val pageNumber: Int,
    val totalPages: Int = 4,
    val onNextClicked: (() -> Unit)? = null,
    val onBackClicked: (() -> Unit)? = null,
    val onCloseClicked: (() -> Unit)? = null,
) : BottomRow
