package com.alleria.ewa.core.impl.main

import app.coordinator.ViewState
import com.alleria.ewa.core.api.model.Transaction
import scroll.ScrollStateData

/**
 * As a data class, changes are made by copy(), as the action processor does, and equals covers
 * every constructor field.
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
    val showOverlayLoader: Boolean
) : ViewState {
    override fun toString(): String {
        return "EwaMainViewState(persistedLazyColumnScrollStateData=$persistedLazyColumnScrollStateData, isLoading=$isLoading, elements=$elements, isQualified=$isQualified, contentControlMode=$contentControlMode, transactionHistory=$transactionHistory, balanceRequirements=$balanceRequirements, showTour=$showTour, showOverlayLoader=$showOverlayLoader)"
    }
}
