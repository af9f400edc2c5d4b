/*
 * Action carrying a date range and the intended CSV file name.
 */
package statement

internal data class FetchCsvStatement(
    val dateRange: String,
    val intendedFileName: String,
) : StatementViewAction
