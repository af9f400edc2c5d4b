/*
 * Action carrying statement HTML as a plain string for handling.
 */
package statement

internal data class HandleCachedStatementHtml(
    val html: String
) : StatementViewAction
