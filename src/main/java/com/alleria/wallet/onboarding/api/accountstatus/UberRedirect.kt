package com.alleria.wallet.onboarding.api.accountstatus

import androidx.annotation.DrawableRes
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.onboarding.api.R
import kotlinx.parcelize.Parcelize
import app.messaging.TextSource
import status.AccountStatusViewState

/**
 * Unlike AlreadyActive, subtitle2 is also passed to the base constructor, so the base class holds
 * the same value as the override. The header, first subtitle and button each take partner_name.
 */
@Parcelize
data class UberRedirect(
    @DrawableRes
    override val imageRes: Int = R.drawable.uber_rewards_redirect_image,
    override val viewHeaderRes: StringOrResValue.ResValue = StringOrResValue.ResValue(
        R.string.explore_uber_rewards_hmex,
        R.string.partner_name
    ),
    override val subtitle1StringOrRes: TextSource = StringOrResValue.ResValue(
        R.string.to_claim_your_rewards_use_your_card,
        R.string.app_name,
        R.string.partner_name
    ),
    override val subtitle2StringOrRes: TextSource =
        StringOrResValue.ResValue(R.string.subscribe_to_uber_one_and_save),
    override val buttonRes: StringOrResValue.ResValue = StringOrResValue.ResValue(
        R.string.start_earning_cashback_hmex,
        R.string.partner_name
    )
) : AccountStatusViewState(subtitle2StringOrRes = subtitle2StringOrRes)
