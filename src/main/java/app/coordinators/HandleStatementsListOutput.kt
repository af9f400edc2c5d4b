/*
 * Wraps a nullable statements-list UI state as a statements output value.
 */
package app.coordinators

import com.alleria.account.statements.impl.list.StatementsListUiState

data class HandleStatementsListOutput(val output: StatementsListUiState?) : StatementsOutput
