package com.alleria.wallet.core.impl.coordinator

import account.model.ParcelableModel

/**
 * The deposit type is passed as a ParcelableModel; isBusiness (a business card account) lets the
 * deposit flow offer business check deposit.
 */
public data class NavigateToDepositActivity(val depositType: ParcelableModel, val isBusiness: Boolean) : CardControlsData
