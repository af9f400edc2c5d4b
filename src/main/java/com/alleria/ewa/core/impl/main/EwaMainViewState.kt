/*
 * Immutable state for the main view. The processor changes it through copy:
 * persistedLazyColumnScrollStateData for ComposerScope and contentControlMode for
 * UpdateContentMode.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcelable
import app.coordinator.ViewState
import com.alleria.ewa.core.api.model.Transaction
import scroll.ScrollStateData

/**
 * As a data class it gets equals, hashCode and copy over all thirteen constructor properties. The
 * last four have defaults, so callers may omit them.
 */
data class EwaMainViewState constructor(
    val persistedLazyColumnScrollStateData: ScrollStateData,
    val isLoading: Boolean,
    val elements: List<EwaCellElement>,
    val isQualified: Boolean,
    val contentControlMode: Int,
    val transactionHistory: List<Transaction>,
    val balanceRequirements: List<String>,
    val showTour: Boolean,
    val showOverlayLoader: Boolean,
    /** The backup balance is in use and the user opted in to it. */
    val isBackupBalance: Boolean = false,
    /** The balance figures are shown (the user can hide them). */
    val showBalance: Boolean = true,
    val backupBalances: List<Parcelable> = emptyList(),
    val isBackupQualified: Boolean = false,
) : ViewState {
    override fun toString(): String {
        return "EwaMainViewState(persistedLazyColumnScrollStateData=$persistedLazyColumnScrollStateData, isLoading=$isLoading, elements=$elements, isQualified=$isQualified, contentControlMode=$contentControlMode, transactionHistory=$transactionHistory, balanceRequirements=$balanceRequirements, showTour=$showTour, showOverlayLoader=$showOverlayLoader, isBackupBalance=$isBackupBalance, showBalance=$showBalance, backupBalances=$backupBalances, isBackupQualified=$isBackupQualified)"
    }
}
