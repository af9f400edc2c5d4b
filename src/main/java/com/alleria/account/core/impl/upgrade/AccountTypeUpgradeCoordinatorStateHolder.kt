package com.alleria.account.core.impl.upgrade

import com.alleria.onboarding.base.api.terms.TermsData
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the coordinator state can be saved and restored with the saved instance state.
 */
@Parcelize
data class AccountTypeUpgradeCoordinatorStateHolder(
    val termsData: TermsData? = null,
    val isBusinessAccount: Boolean = false,
    val isShowingKycStillProcessing: Boolean = false,
) : StateHolder
