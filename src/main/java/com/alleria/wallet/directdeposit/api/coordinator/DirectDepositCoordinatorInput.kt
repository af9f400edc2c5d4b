package com.alleria.wallet.directdeposit.api.coordinator

import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

/**
 * Only hasExistingAllocation has a default, so every caller must set the other three booleans.
 */
@Parcelize
data class DirectDepositCoordinatorInput(
    val cardAccount: CardAccount,
    val orgHasAutoEmail: Boolean,
    val isSimplifiedFlowForSubmissionOnly: Boolean,
    val onboardingIncludeDirectDepositSubmission: Boolean,
    /** Whether the account already has a direct deposit allocation; it picks the share title. */
    val hasExistingAllocation: Boolean = false,
) : ScreenInput
