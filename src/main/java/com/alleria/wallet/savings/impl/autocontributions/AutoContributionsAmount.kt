package com.alleria.wallet.savings.impl.autocontributions

import java.time.LocalDate

/**
 * Action built by EventForwarder (kind 16) from the date the user picked on the auto-contributions
 * screen; null when the date was cleared. (The name is the one the callers use.)
 */
data class AutoContributionsAmount(val startDate: LocalDate?) : AutoContributionsAction
