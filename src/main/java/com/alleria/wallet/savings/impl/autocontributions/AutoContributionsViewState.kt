package com.alleria.wallet.savings.impl.autocontributions

import app.coordinator.ViewState
import com.alleria.models.api.wallet.savings.AutoContribution
import app.savings.ContributionFrequency
import java.time.LocalDate

/**
 * View state for the auto contributions screen.
 */
data class AutoContributionsViewState(
    val currentAutoContribution: AutoContribution?,
    val contributionAmountInCents: Int?,
    val contributionStartDate: LocalDate?,
    val frequency: ContributionFrequency?,
    val isLoading: Boolean,
) : ViewState
