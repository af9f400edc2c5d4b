/*
 * Effect carrying the name of a CSV file to share.
 */
package statement

internal data class LaunchShareCsvIntent(val fileName: String) : StatementViewEffect
