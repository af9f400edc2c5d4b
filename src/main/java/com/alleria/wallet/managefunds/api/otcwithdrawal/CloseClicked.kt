package com.alleria.wallet.managefunds.api.otcwithdrawal

import feature.contract.FeatureEvent
import kotlinx.parcelize.Parcelize

/**
 * No payload; a data object, so any restored instance compares equal.
 */
@Parcelize
data object CloseClicked : FeatureEvent
