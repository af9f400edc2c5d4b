package com.alleria.wallet.savings.impl.autocontributions

/**
 * Action built by EventForwarder (kind 18) from the amount in cents the user entered on the
 * auto-contributions screen; null when the field is empty. (The name is the one the callers use.)
 */
data class AutoContributionsEnabledState(val amountInCents: Int?) : AutoContributionsAction
