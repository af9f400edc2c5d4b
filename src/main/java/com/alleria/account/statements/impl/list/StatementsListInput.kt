/*
 * Parcelable input for the statements list: a single-year flag, an optional year group, and
 * business and deep-link flags.
 */
package com.alleria.account.statements.impl.list

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatementsListInput(
    val isSingleYear: Boolean,
    val statementGroup: StatementCellElement.StatementGroupElement?,
    val isBusiness: Boolean,
    val fromDeepLink: Boolean
) : ScreenInput
