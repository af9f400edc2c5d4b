package com.alleria.wallet.directdeposit.api.coordinator

import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

/**
 * No flag has a default, so every caller must set all three booleans.
 */
@Parcelize
data class DirectDepositCoordinatorInput(
    val cardAccount: CardAccount,
    val orgHasAutoEmail: Boolean,
    val isSimplifiedFlowForSubmissionOnly: Boolean,
    val onboardingIncludeDirectDepositSubmission: Boolean
) : ScreenInput
