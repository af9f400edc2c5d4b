package com.alleria.wallet.directdeposit.impl.share

import androidx.annotation.StringRes
import app.branch.ui.ShareEffect
import kotlinx.parcelize.Parcelize

/**
 * Requests navigation to the email entry step.
 */
@Parcelize
data class NavigateToEmailEntry(
    val depositAmount: Int?,
    val depositPercent: Int?,
    @StringRes val entrySubtitleStringRes: Int,
) : ShareEffect
