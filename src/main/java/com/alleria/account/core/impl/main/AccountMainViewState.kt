/*
 * Immutable state for the account main screen. It holds the cell list, flags, labels and the
 * optional account-type bottom-sheet state.
 */
package com.alleria.account.core.impl.main

import app.account.cells.AccountCell
import app.coordinator.ViewState

data class AccountMainViewState(
    val elements: List<AccountCell>,
    val versionName: String,
    val goToWallet: Boolean,
    val isEmailVerified: Boolean,
    val hasSupportNotifications: Boolean,
    val showAccountTypeBottomSheet: Boolean,
    val accountTypeBottomSheetViewState: AccountTypeBottomSheetViewState?,
    val orgName: String,
    val isUpdateAvailable: Boolean
) : ViewState
