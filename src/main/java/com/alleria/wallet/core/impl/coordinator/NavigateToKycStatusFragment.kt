package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState

/**
 * status is what the KYC status screen shows.
 */
public data class NavigateToKycStatusFragment(val status: KycStatusViewState) : CardControlsData
