package statement

/** The statement download sheet was dismissed. */
internal data object DismissBottomSheet : StatementViewAction
