package com.alleria.wallet.deposit.impl.coordinator

import account.model.ParcelableModel
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * What the deposit coordinator starts with: the kind of deposit (DepositType.Cash or .Check) and
 * whether the card account is a business account (business check deposit).
 */
@Parcelize
data class DepositCoordinatorInput(
    val depositType: ParcelableModel,
    val isBusiness: Boolean,
) : ScreenInput
