package com.alleria.wallet.managefunds.api.movefunds

import app.parcel4.MoveFundsOutput
import kotlinx.parcelize.Parcelize

/**
 * Data object, so equality holds by type even after parcel restore.
 */
@Parcelize
data object AccountUpgradeClicked : MoveFundsOutput
