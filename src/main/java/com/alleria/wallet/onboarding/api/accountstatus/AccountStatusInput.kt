/*
 * Parcelable screen input that carries the account status view state and a window inset style,
 * which defaults to SystemBars.
 */
package com.alleria.wallet.onboarding.api.accountstatus

import app.coordinator.ScreenInput
import app.ui.style.GenericSimpleStyle as WindowInsetType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountStatusInput(
    val viewState: AccountStatusViewState,
    val windowInsetType: WindowInsetType = WindowInsetType.SystemBars
) : ScreenInput
