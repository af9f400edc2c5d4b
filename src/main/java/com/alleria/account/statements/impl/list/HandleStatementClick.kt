/*
 * Carries a clicked statement item and business flag as entry point and event.
 */
package com.alleria.account.statements.impl.list

public data class HandleStatementClick(val statement: StatementCellElement.StatementItemElement, val isBusiness: Boolean,): StatementsListEntryPoint, StatementsListEvents
