package com.alleria.wallet.managefunds.api.otcwithdrawal

import feature.contract.FeatureEvent
import kotlinx.parcelize.Parcelize

/**
 * url is any String; nothing here checks its format or emptiness.
 */
@Parcelize
data class LaunchOtcWithdrawalLearnMoreUrl(val url: String) : FeatureEvent
