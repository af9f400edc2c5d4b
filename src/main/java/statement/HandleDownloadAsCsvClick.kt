/*
 * Action carrying only the intended file name for a CSV download.
 */
package statement

internal data class HandleDownloadAsCsvClick(
    val intendedFileName: String
) : StatementViewAction
