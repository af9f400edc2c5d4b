package com.alleria.account.core.impl.upgrade

import com.alleria.onboarding.base.api.terms.TermsData
import app.coordinator.StateHolder
import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the coordinator state can be saved and restored with the saved instance state.
 */
@Parcelize
data class AccountTypeUpgradeCoordinatorStateHolder(
    val termsData: TermsData? = null,
    val isBusinessAccount: Boolean = false,
    val isShowingKycStillProcessing: Boolean = false,
    /** Set once the KYC still-processing screen was shown in this run, so it shows only once. */
    val hasShownPendingScreen: Boolean = false,
    /** The account fetched after the terms were accepted. */
    val cardAccount: CardAccount? = null,
) : StateHolder
