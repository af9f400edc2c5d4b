package statement

/** Actions the statement web view model handles. */
interface StatementViewAction
