package app.coordinators

/** What StatementsCoordinatorActivity reports to StatementsViewModel.handleAction. */
sealed interface StatementsViewModelAction {
    /** The user closed the error dialog of a failed statement fetch. */
    object OnDismissError : StatementsViewModelAction
}
