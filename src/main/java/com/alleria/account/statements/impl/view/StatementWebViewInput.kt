/*
 * Parcelable arguments for the statement screen; the fragment names the PDF from isGenerated and
 * statement.date.
 */
package com.alleria.account.statements.impl.view

import com.alleria.account.statements.impl.list.StatementCellElement
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatementWebViewInput(
    val statement: StatementCellElement.StatementItemElement,
    val isGenerated: Boolean,
    val isFromDeepLink: Boolean,
    val isBusiness: Boolean
) : ScreenInput
