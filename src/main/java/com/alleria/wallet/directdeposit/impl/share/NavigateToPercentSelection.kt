package com.alleria.wallet.directdeposit.impl.share

import app.branch.ui.ShareEffect
import kotlinx.parcelize.Parcelize

/**
 * Requests navigation to the percent selection step.
 */
@Parcelize
data class NavigateToPercentSelection(
    val initialPercent: Int? = null,
) : ShareEffect
