/*
 * Groups two parcelable statements-list entries. One is a single statement given by its date parts
 * and month name. The other is a year that holds its list of those statements.
 */
package com.alleria.account.statements.impl.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class StatementCellElement {

    @Parcelize
    data class StatementItemElement(
        val date: String,
        val month: String,
        val year: String,
        val monthName: String
    ) : StatementsListBase(), Parcelable

    /**
     * It is passed whole in StatementsListInput and NavigateToStatementYear, so it must stay
     * Parcelable.
     */
    @Parcelize
    data class StatementGroupElement(
        val year: String,
        val statements: List<StatementItemElement>
    ) : StatementsListBase(), Parcelable

}
