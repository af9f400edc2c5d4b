/*
 * Holds the loaded statements screen state (year mode, emptiness flag, list rows, business flag)
 * as one StatementsListEvents case.
 */
package com.alleria.account.statements.impl.list

import com.alleria.account.statements.impl.R

internal data class Content(
    val pastHeaderTitle: Int = R.string.previously_statements_link,
    val isSingleYear: Boolean,
    val noStatements: Boolean,
    val currentYear: String? = null,
    val statementCellElements: List<Any>,
    val isBusiness: Boolean,
) : StatementsListEvents
