/*
 * Everything the employer selection screen draws. This covers the current employer's title,
 * subtitle, logo, latest submission and pill layout, plus an add-employer option that can be
 * turned off. It also covers loading and a preconfigured bottom sheet with its text. Subtitle and
 * sheet texts hold either a string or a resource.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import app.coordinator.ViewState
import com.alleria.androidextensions.api.util.StringOrResValue

data class DirectDepositEmployerSelectionViewState(
    val selectedCardType: EmployerCardType?,
    val currentEmployerTitle: String,
    val currentEmployerSubtitle: StringOrResValue?,
    val currentEmployerLogoUrl: String?,
    val latestDirectDepositSubmission: String?,
    val currentEmployerPillLayout: EmployerPillLayout,
    val addEmployerSelectionEnabled: Boolean,
    val addEmployerSubtitleStringRes: StringOrResValue?,
    val addEmployerPillLayout: EmployerPillLayout?,
    val isLoading: Boolean,
    val showPreconfiguredBottomSheet: Boolean,
    val preconfiguredSheetText: StringOrResValue,
    val isRestricted: Boolean
) : ViewState
