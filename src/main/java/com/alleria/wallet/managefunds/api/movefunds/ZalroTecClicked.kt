package com.alleria.wallet.managefunds.api.movefunds

import app.parcel4.MoveFundsOutput
import kotlinx.parcelize.Parcelize

/**
 * Stateless click output; data object keeps equality stable across parcel round-trips.
 */
@Parcelize
data object ZalroTecClicked : MoveFundsOutput
