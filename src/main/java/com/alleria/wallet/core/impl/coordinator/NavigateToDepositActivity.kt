package com.alleria.wallet.core.impl.coordinator

import account.model.ParcelableModel

/**
 * The deposit type is passed as a ParcelableModel.
 */
public data class NavigateToDepositActivity(val depositType: ParcelableModel) : CardControlsData
