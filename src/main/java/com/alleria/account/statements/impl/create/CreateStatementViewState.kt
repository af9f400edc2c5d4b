/*
 * Carries the create-statement screen state: two nullable dates and a business flag.
 */
package com.alleria.account.statements.impl.create

import app.coordinator.ViewState
import java.time.LocalDate

data class CreateStatementViewState(
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val isBusiness: Boolean,
) : ViewState
