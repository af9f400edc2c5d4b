package workplace

/** One page of app.ui3.WorkplaceSheet: its title and the label of the sheet's button while it is shown. */
data class WorkplaceSheetPage(
    val title: String,
    val buttonText: String,
)

/** What app.ui3.WorkplaceSheet shows: its pages, one per pager page (at least one). */
data class WorkplaceSheetViewState(
    val pages: List<WorkplaceSheetPage>,
)
