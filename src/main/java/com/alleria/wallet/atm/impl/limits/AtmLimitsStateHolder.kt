package com.alleria.wallet.atm.impl.limits

import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.models.api.wallet.AtmLimit
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * timeRemaining and withdrawalsLeft are kept as strings; inNetworkGaldaVoInfo may be null.
 */
@Parcelize
internal data class AtmLimitsStateHolder(
    val allowWithdrawal: Boolean,
    val dailyLimit: AtmLimit,
    val monthlyLimit: AtmLimit,
    val timeRemaining: String,
    val inNetworkGaldaVoInfo: InNetworkGaldaVoInfo?,
    val withdrawalPercentage: Int,
    val withdrawalsLeft: String
) : StateHolder
