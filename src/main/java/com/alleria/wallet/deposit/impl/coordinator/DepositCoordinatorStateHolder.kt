package com.alleria.wallet.deposit.impl.coordinator

import account.model.ParcelableModel
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * The deposit coordinator's state: the deposit kind and business flag from its input, and whether
 * only the cash deposit learn-more screen is wanted (its get-started button then closes the flow).
 */
@Parcelize
data class DepositCoordinatorStateHolder(
    val depositType: ParcelableModel,
    val isBusiness: Boolean,
    val isLearnMoreOnly: Boolean,
) : StateHolder
