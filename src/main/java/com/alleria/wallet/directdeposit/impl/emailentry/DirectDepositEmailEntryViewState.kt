/*
 * Holds what the direct deposit email entry screen shows: the payroll email, loading state and
 * subtitle resource.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import app.coordinator.ViewState

data class DirectDepositEmailEntryViewState(
    val payrollEmail: String,
    val isLoading: Boolean,
    val subtitleStringRes: Int
) : ViewState
