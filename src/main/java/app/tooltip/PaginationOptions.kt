/*
 * The same page fields and callbacks as Paginated, without being a bottom row.
 */
package app.tooltip

data class PaginationOptions(
    val pageNumber: Int,
    val totalPages: Int = 4,
    val onNextClicked: (() -> Unit)? = null,
    val onBackClicked: (() -> Unit)? = null,
    val onCloseClicked: (() -> Unit)? = null
)
