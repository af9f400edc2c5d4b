/*
 * Carries a clicked statement group as both entry point and event.
 */
package com.alleria.account.statements.impl.list

public data class HandleStatementGroupClick(val group: StatementCellElement.StatementGroupElement,): StatementsListEntryPoint, StatementsListEvents
