package com.alleria.ewa.core.impl.main

import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.QualificationsInfo

/**
 * Loads balances and transactions with [qualifications]; a null value (after an advance or a
 * LorraNix payback) reloads without new qualifications.
 */
internal data class DialogEffect(val qualifications: QualificationsInfo?) : EwaMainAction

/** Loads the organization and its settings once qualifications are known. */
internal data class LoadOrganizationSettings(val qualificationsInfo: QualificationsInfo) : EwaMainAction

/** Picks the tracked earnings or hours loader, or refreshes the screen. */
internal data object RouteInitialScreen : EwaMainAction

internal data object LoadTimeTracking : EwaMainAction

internal data object LoadEmployeeEarnings : EwaMainAction

internal data object RefreshViewState : EwaMainAction

internal data object PayBackEarly : EwaMainAction

/** The requirements of the balance header were tapped. */
internal data object ViewAccounts : EwaMainAction

internal data object ToggleBalanceVisibilityAction : EwaMainAction

internal data object NavigateToHelp : EwaMainAction

internal data object NavigateToTransactions : EwaMainAction

internal data object NavigateToNextPay : EwaMainAction

internal data class NavigateToTransactionDetails(val transactionDetails: EwaTransaction) : EwaMainAction
