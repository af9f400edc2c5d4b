package com.alleria.wallet.directdeposit.impl.employerselection

import app.coordinator.ViewState
import app.messaging.TextSource

/**
 * preconfiguredSheetText is non-null even when showPreconfiguredBottomSheet is false, so it must
 * always be supplied.
 */
data class DirectDepositEmployerSelectionViewState(
    val selectedCardType: AgreementCompanion?,
    val currentEmployerTitle: String,
    val currentEmployerSubtitle: TextSource?,
    val currentEmployerLogoUrl: String?,
    val latestDirectDepositSubmission: String?,
    val currentEmployerPillLayout: AtmScreenState,
    val addEmployerSelectionEnabled: Boolean,
    val addEmployerSubtitleStringRes: TextSource?,
    val addEmployerPillLayout: AtmScreenState?,
    val isLoading: Boolean,
    val showPreconfiguredBottomSheet: Boolean,
    val preconfiguredSheetText: TextSource,
    val isRestricted: Boolean
) : ViewState
