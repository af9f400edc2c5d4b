package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * Input parameters for disconnect account dialog destination
 */
@Parcelize
data class DisconnectAccountInput(
    val disconnectFlowType: DisconnectFlowType,
    val ewaFeatureName: String
) : ScreenInput
