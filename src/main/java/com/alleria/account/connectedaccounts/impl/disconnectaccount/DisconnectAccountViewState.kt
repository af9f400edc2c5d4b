package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.coordinator.ViewState
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * This screen's parcelable view state.
 * showLoadingOverlay is true only while a disconnect request is running.
 */
@Parcelize
public data class DisconnectAccountViewState(
    public val disconnectFlowType: DisconnectFlowType,
    public val ewaFeatureName: String,
    public val showLoadingOverlay: Boolean,
) : ViewState, ViewStateParcelable
