package com.alleria.wallet.onboarding.api.accountstatus

import androidx.annotation.DrawableRes
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.onboarding.api.R
import kotlinx.parcelize.Parcelize
import app.messaging.TextSource
import status.AccountStatusViewState

/**
 * Every field has a resource default. The subtitle is a TextSource built with app_name, while the
 * header and button are plain ResValues.
 */
@Parcelize
data class AlreadyActive(
    @DrawableRes
    override val imageRes: Int = R.drawable.ic_400,
    override val viewHeaderRes: StringOrResValue.ResValue =
        StringOrResValue.ResValue(R.string.you_ve_enabled_your_account),
    override val subtitle1StringOrRes: TextSource = StringOrResValue.ResValue(
        R.string.remember_to_use,
        R.string.app_name
    ),
    override val buttonRes: StringOrResValue.ResValue = StringOrResValue.ResValue(R.string.got_it)
) : AccountStatusViewState()
