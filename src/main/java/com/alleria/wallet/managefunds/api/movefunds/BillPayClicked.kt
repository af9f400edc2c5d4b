package com.alleria.wallet.managefunds.api.movefunds

import app.parcel4.MoveFundsOutput
import kotlinx.parcelize.Parcelize

/**
 * Carries nothing; every instance equals every other by data object rules.
 */
@Parcelize
data object BillPayClicked : MoveFundsOutput
