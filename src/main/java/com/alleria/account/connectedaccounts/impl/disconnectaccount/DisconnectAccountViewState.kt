package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.coordinator.ViewState

/**
 * showLoadingOverlay is true only while a disconnect request is running.
 */
public data class DisconnectAccountViewState(
    public val disconnectFlowType: DisconnectFlowType,
    public val ewaFeatureName: String,
    public val showLoadingOverlay: Boolean,
) : ViewState
