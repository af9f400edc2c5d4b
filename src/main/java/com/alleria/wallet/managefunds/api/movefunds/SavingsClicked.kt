package com.alleria.wallet.managefunds.api.movefunds

import app.parcel4.MoveFundsOutput
import kotlinx.parcelize.Parcelize

/**
 * Payload-free output; data object equality is by type, not identity.
 */
@Parcelize
data object SavingsClicked : MoveFundsOutput
