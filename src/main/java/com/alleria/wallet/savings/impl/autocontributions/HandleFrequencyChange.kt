/*
 * Action carrying the user's chosen contribution frequency, which is always non-null.
 */
package com.alleria.wallet.savings.impl.autocontributions

import app.savings.ContributionFrequency
internal data class HandleFrequencyChange(
    val contributionFrequency: ContributionFrequency,
) : AutoContributionsAction
