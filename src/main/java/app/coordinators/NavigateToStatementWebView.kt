/*
 * Navigation event to a web view for one statement item, with optional generated HTML and context
 * flags.
 */
package app.coordinators

import com.alleria.account.statements.impl.list.StatementCellElement

data class NavigateToStatementWebView(
    val statementItem : StatementCellElement.StatementItemElement,
    val generatedHtml : String?,
    val isFromDeepLink : Boolean,
    val isBusiness : Boolean
) : StatementsNavigationEvent
