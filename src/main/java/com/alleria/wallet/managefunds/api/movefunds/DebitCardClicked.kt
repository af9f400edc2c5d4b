package com.alleria.wallet.managefunds.api.movefunds

import app.parcel4.MoveFundsOutput
import kotlinx.parcelize.Parcelize

/**
 * Data object with no fields, so the parcel restores an equal value.
 */
@Parcelize
data object DebitCardClicked : MoveFundsOutput
