package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * StateHolder for disconnect account dialog destination
 */
@Parcelize
data class DisconnectAccountStateHolder(
    val disconnectFlowType: DisconnectFlowType,
    val ewaFeatureName: String
) : StateHolder
