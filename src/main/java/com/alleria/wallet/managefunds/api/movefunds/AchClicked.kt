package com.alleria.wallet.managefunds.api.movefunds

import app.parcel4.MoveFundsOutput
import kotlinx.parcelize.Parcelize

/**
 * No payload; being a data object, equality and toString go by type.
 */
@Parcelize
data object AchClicked : MoveFundsOutput
