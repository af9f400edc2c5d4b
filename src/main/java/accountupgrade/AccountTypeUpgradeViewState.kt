package accountupgrade

import app.coordinator.ViewState

/**
 * The coordinator's overlay: the KYC still-processing dialog, and whether the upgrade call runs.
 */
data class AccountTypeUpgradeViewState(
    val isBusinessAccount: Boolean,
    val isShowingKycStillProcessing: Boolean,
    val isUpgrading: Boolean,
) : ViewState
