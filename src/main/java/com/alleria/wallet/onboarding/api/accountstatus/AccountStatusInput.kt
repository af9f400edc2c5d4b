package com.alleria.wallet.onboarding.api.accountstatus

import app.coordinator.ScreenInput
import insets.WindowInsetType
import kotlinx.parcelize.Parcelize
import status.AccountStatusViewState

/**
 * Insets default to system bars, so callers usually pass only the view state.
 */
@Parcelize
data class AccountStatusInput(
    val viewState: AccountStatusViewState,
    override val windowInsetType: WindowInsetType = WindowInsetType.SystemBars
) : ScreenInput
