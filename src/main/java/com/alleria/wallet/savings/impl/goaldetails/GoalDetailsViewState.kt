/*
 * Input for the goal details screen: an optional amount in cents and an optional date, plus flags
 * for mode, buttons and loading.
 */
package com.alleria.wallet.savings.impl.goaldetails

import app.coordinator.ViewState
import java.time.LocalDate

internal data class GoalDetailsViewState(
    val goalAmountInCents: Int?,
    val goalDate: LocalDate?,
    val forOnboarding: Boolean,
    val showRemove: Boolean,
    val showBack: Boolean,
    val showLoadingOverlay: Boolean
) : ViewState
