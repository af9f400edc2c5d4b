/*
 * Lists the results the statements list screen can emit: going back, opening a year group, opening
 * one statement in a web view, or starting a new statement. The business and deep-link flags
 * travel with the last two.
 */
package com.alleria.account.statements.impl.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface StatementsListOutput : StatementsListUiState {

    @Parcelize
    data object BackClicked : StatementsListOutput

    @Parcelize
    data class NavigateToStatementYear(
        val group: StatementCellElement.StatementGroupElement
    ) : StatementsListOutput

    @Parcelize
    data class NavigateToStatementWebView(
        val item: StatementCellElement.StatementItemElement,
        val isBusiness: Boolean,
        val fromDeepLink: Boolean
    ) : StatementsListOutput

    /**
     * Both flags default to false, so a bare NavigateToCreateStatement() means not business and
     * not from a deep link.
     */
    @Parcelize
    data class NavigateToCreateStatement(
        val isBusiness: Boolean = false,
        val fromDeepLink: Boolean = false
    ) : StatementsListOutput

}
