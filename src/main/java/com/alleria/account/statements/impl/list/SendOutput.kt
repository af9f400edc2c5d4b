/*
 * Navigator message that wraps a statements list UI state as output.
 */
package com.alleria.account.statements.impl.list

public data class SendOutput(val output: StatementsListUiState,): StatementsListNavigator
