package com.alleria.wallet.googlepay.impl.addcard

import app.coordinator.StateHolder
import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize

/**
 * The card being added and what the flow has learnt so far: the card account and this device's
 * Google Pay wallet id and stable hardware id (null until loaded).
 */
@Parcelize
data class AddCardToGooglePayStateHolder(
    val cardName: String,
    val tokenIdInYellowPath: String?,
    val cardAccount: CardAccount?,
    val activeWalletId: String?,
    val stableHardwareId: String?,
) : StateHolder
