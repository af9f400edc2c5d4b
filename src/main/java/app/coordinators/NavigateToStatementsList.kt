/*
 * Navigation event to the statements list; all fields default, so a bare instance has no group and
 * all flags false.
 */
package app.coordinators

import com.alleria.account.statements.impl.list.StatementCellElement

data class NavigateToStatementsList(
    val isSingleYear : Boolean = false,
    val statementGroup : StatementCellElement.StatementGroupElement? = null,
    val isBusiness : Boolean = false,
    val fromDeepLink : Boolean = false
) : StatementsNavigationEvent
