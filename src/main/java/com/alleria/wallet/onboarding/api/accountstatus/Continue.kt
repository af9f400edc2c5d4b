package com.alleria.wallet.onboarding.api.accountstatus

import kotlinx.parcelize.Parcelize
import status.AccountStatusOutput
import status.AccountStatusViewState

/**
 * Carries the status that was shown, so the caller can tell which screen continued.
 */
@Parcelize
data class Continue(
    val accountStatus: AccountStatusViewState
) : AccountStatusOutput
